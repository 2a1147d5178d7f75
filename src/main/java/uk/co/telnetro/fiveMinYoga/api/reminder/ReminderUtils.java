/*
 * Computes alarm times from an hour and minute. It builds today's date at that hour and minute
 * with seconds and milliseconds zeroed. If that moment has already passed, it moves one day ahead.
 * ofToday(long) first pulls the hour and minute out of a full timestamp, so any stored date is
 * ignored.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import androidx.core.util.Pair;

import java.util.Calendar;

public class ReminderUtils {
    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long ONE_DAY_MS = 86400000L;

    /**
     * Create reminder for today [time] in ms..
     */
    public static long ofToday(final int hour, final int minute) {
        final long todayMs = convertToTodayMs(hour, minute);
        return correctReminderTime(todayMs);
    }

    public static long ofToday(long timeMs) {
        // Uses the device's default time zone, so the hour and minute are local.
        final Pair<Integer, Integer> hourMinute = toHourMinute(timeMs);
        return ofToday(hourMinute.first, hourMinute.second);
    }

    private static Pair<Integer, Integer> toHourMinute(final long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return new Pair<>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Every reminder should have only hour and minutes parts other parts should be ignored.
     */
    public static long convertToTodayMs(final int hour, final int minute) {
        final Calendar calendar = Calendar.getInstance();
        // Starts from the current instant, so the date part is always today's.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so times compare at minute precision.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Add day if time was already passed today.
     */
    private static long correctReminderTime(long reminderMs) {
        // At 10:00 now, 09:30 today is in the past, so 86,400,000 is added and the result is 09:30
        // tomorrow; 11:00 today is returned unchanged.
        if (reminderMs < System.currentTimeMillis()) {
            reminderMs += ONE_DAY_MS;
        }
        return reminderMs;
    }
}
