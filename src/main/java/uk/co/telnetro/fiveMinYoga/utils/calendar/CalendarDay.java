/*
 * Value type for a date that reads its fields from a default-zone Calendar and rebuilds a Calendar
 * at midnight whenever it needs date arithmetic, so month and year rollovers are left to Calendar.
 * The repeats count is mutable and plays no part in equality, so two days with different counts
 * are equal and hash alike.
 */
package uk.co.telnetro.fiveMinYoga.utils.calendar;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Locale;

/**
 * A calendar date (year, 0-based month as in Calendar, day of month) in the default time zone,
 * with a count of how often it occurs in a list of results. Equality, hashCode and toString use
 * the date alone, so toString can key a map by day.
 */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;
    /**
     * Starts at 0; days made by getPrevious or getNext are new objects and do not carry it over.
     */
    private int repeats;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    /**
     * Fields are read in the calendar's own time zone, which for today() is the default zone.
     */
    private static CalendarDay from(Calendar calendar) {
        return from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A new calendar set to the start of this day.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the time fields, so the result is midnight of this date and two calls
        // give equal calendars.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public CalendarDay getPrevious() {
        return plusDays(-1);
    }

    public CalendarDay getNext() {
        return plusDays(1);
    }

    private CalendarDay plusDays(int days) {
        Calendar calendar = getCalendar();
        // Calendar carries across month and year ends; one day forward from day 31 of month 11
        // gives day 1 of month 0 of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return from(calendar);
    }

    /**
     * Compares year, then month, then day; the same date gives false, and other must not be null.
     */
    public boolean isBefore(CalendarDay other) {
        if (year != other.year) return year < other.year;
        if (month != other.month) return month < other.month;
        return day < other.day;
    }

    public int getRepeats() {
        return repeats;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal days share a hash; e.g. year 1,
        // month 2, day 3 gives (12 + 2) * 31 + 3 = 437.
        return (year * 12 + month) * 31 + day;
    }

    @NonNull
    @Override
    public String toString() {
        // The 0-based month is shown plus one and nothing is zero-padded, so year 1, month 0, day
        // 5 prints CalendarDay{1-1-5}.
        return String.format(Locale.ENGLISH, "CalendarDay{%d-%d-%d}", year, month + 1, day);
    }
}
