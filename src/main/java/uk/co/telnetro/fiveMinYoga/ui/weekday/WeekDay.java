/*
 * Maps each day of a Monday-first week to a position, a title string resource and the matching
 * Calendar day constant. Lookups go from either the position or the Calendar value, and allowed()
 * tests one day against a comma-separated flag string.
 */
package uk.co.telnetro.fiveMinYoga.ui.weekday;

import java.util.Calendar;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public enum WeekDay {
    MON(0, R.string.weekday_monday, Calendar.MONDAY),
    TUE(1, R.string.weekday_tuesday, Calendar.TUESDAY),
    WED(2, R.string.weekday_wednesday, Calendar.WEDNESDAY),
    THU(3, R.string.weekday_thursday, Calendar.THURSDAY),
    FRI(4, R.string.weekday_friday, Calendar.FRIDAY),
    SAT(5, R.string.weekday_saturday, Calendar.SATURDAY),
    SUN(6, R.string.weekday_sunday, Calendar.SUNDAY);

    /**
     * Position 0 to 6 counting from Monday; it picks which comma-separated flag belongs to this
     * day.
     */
    private final int index;
    private final int title;
    private final int weekday;

    WeekDay(int index, int title, int weekday) {
        this.index = index;
        this.title = title;
        this.weekday = weekday;
    }

    public static WeekDay byIndex(int index) {
        for(WeekDay day: values()) {
            if(day.getIndex() == index) {
                return day;
            }
        }
        throw new IllegalStateException("Wrong weekday index!");
    }

    /**
     * Converts a Calendar day-of-week value, so Calendar.SUNDAY resolves to SUN with index 6; any
     * other value throws.
     */
    public static WeekDay byWeekDay(int weekday) {
        for(WeekDay day: values()) {
            if(day.getWeekday() == weekday) {
                return day;
            }
        }
        throw new IllegalStateException("Wrong calendar weekday: Input: " + weekday);
    }

    /**
     * Checks if selected weekday allowed from full list of weekdays
     * @param weekdays - full list of weekdays to check from
     * @return true if allowed
     */
    public boolean allowed(String weekdays) {
        // A null list means no restriction, so every day is allowed.
        if(weekdays == null) {
            return true;
        }
        String[] flags = weekdays.split(",");
        try {
            // For "1,0,1,0,0,0,0", WED reads position 2 and gets true; with "1,1", FRI reads past
            // the end, is caught and returns false.
            return flags[index].equalsIgnoreCase("1");
        } catch (Exception e) {
            Logger.e("Failed to parse weekdays: %s", weekdays);
            return false;
        }
    }

    public int getIndex() {
        return index;
    }

    public int getTitle() {
        return title;
    }

    public int getWeekday() {
        return weekday;
    }
}
