/*
 * Groups notification schedules by repeat period. Each constant pairs an id, which
 * NotificationType.getId uses as a multiplier, with a window length in milliseconds taken from
 * DateUtils and a Calendar weekday.
 */
package uk.co.telnetro.fiveMinYoga.api.notifications.entities;

import android.text.format.DateUtils;

import java.util.Calendar;

public enum NotificationMultiType {
    /**
     * The -1 lies outside Calendar's weekday constants, which run from 1 to 7, so DAY is tied to
     * no weekday.
     */
    DAY(745, DateUtils.DAY_IN_MILLIS, -1),
    WEDNESDAY(621, DateUtils.WEEK_IN_MILLIS, Calendar.WEDNESDAY),
    SUNDAY(557, DateUtils.WEEK_IN_MILLIS, Calendar.SUNDAY);

    final int id;
    final long window;
    final int dayOfWeek;

    NotificationMultiType(int id, long window, int dayOfWeek) {
        this.id = id;
        this.window = window;
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getId() {
        return id;
    }

    public long getWindow() {
        return window;
    }
}
