/*
 * Turns the stored reminder preferences into one repeating wake-up alarm that broadcasts
 * RECEIVE_ALARM_ACTION to AlarmReceiver. schedule first cancels any existing alarm, so repeated
 * calls leave at most one. If reminders are on, it then sets the next start time and the repeat
 * interval.
 */
package com.melraren.homeworkoutsuite.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melraren.homeworkoutsuite.utils.Preference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * This class contains methods to setup the reminder notification
 */

public class ReminderUtils {

    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd|MM|yyyy HH:mm:ss", Locale.ENGLISH);

    public static final String RECEIVE_ALARM_ACTION = "uk.co.telnetro.fiveMinYoga.reminder.RECEIVE_ALARM_ACTION";

    private static final int REMINDER_ID = 3954;

    public static void schedule(Context context) {
        boolean reminderEnabled = Preference.isReminderEnabled();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null) {
            return;
        }

        Intent myIntent = new Intent(context, AlarmReceiver.class);
        myIntent.setAction(RECEIVE_ALARM_ACTION);
        // The same component, action and request code make this match any alarm set earlier, which
        // is what lets cancel below remove it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REMINDER_ID, myIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager.cancel(pendingIntent);

        if (!reminderEnabled) {
            Log.i(ReminderUtils.class.getCanonicalName(), "Reminder has been canceled.");
            return;
        }

        // One is added to the stored value: 0 gives a one-day interval, and 2 gives three days.
        long interval = TimeUnit.DAYS.toMillis(Preference.getReminderEvery() + 1);
        long start = countReminderStart(Preference.getReminderHours(), Preference.getReminderMinutes());

        Log.i(ReminderUtils.class.getCanonicalName(), "Reminder set for: " + DATE_FORMATTER.format(new Date(start)));

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, start, interval, pendingIntent);
    }

    /**
     * Builds today's date at the chosen hour and minute, with seconds and milliseconds zeroed. For
     * example, at 20:00 a setting of 8:30 gives 8:30 today, which is already past, so
     * correctReminderTime moves it to 8:30 tomorrow.
     */
    private static long countReminderStart(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return correctReminderTime(calendar.getTimeInMillis());
    }

    private static long correctReminderTime(long millisTime) {
        // Adds a fixed 24 hours only when the time is strictly before now, so a time equal to now
        // is kept.
        return millisTime < System.currentTimeMillis() ? millisTime + TimeUnit.DAYS.toMillis(1) : millisTime;
    }
}
