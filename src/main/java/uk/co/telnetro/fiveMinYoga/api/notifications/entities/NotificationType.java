/*
 * Defines each notification schedule as a start time, a NotificationMultiType and a list of
 * multipliers. getId turns one multiplier into a numeric id by multiplying it by the id of the
 * constant's NotificationMultiType.
 */
package uk.co.telnetro.fiveMinYoga.api.notifications.entities;

import android.text.TextUtils;

public enum NotificationType {
    /**
     * Times are 24-hour strings with no forced leading zero ("8:10"), and they are null for
     * _NEXTDAY and _LONG.
     */
    _7DAY("19:00", NotificationMultiType.DAY, 7),
    _28DAY("19:00", NotificationMultiType.DAY, 28),
    _NEXTDAY(null, NotificationMultiType.DAY, 1),
    _LONG(null, NotificationMultiType.DAY, 14, 42, 65, 90, 130, 180, 270, 360),
    _MORNING("8:10", NotificationMultiType.WEDNESDAY, 1, 2, 4, 8, 12, 18, 26),
    _EVENING("20:10", NotificationMultiType.SUNDAY, 1, 2, 5, 10, 15, 22);

    private final String time;
    private final NotificationMultiType multiType;
    private final int[] multi;

    NotificationType(String time, NotificationMultiType multiType, int... multi) {
        this.time = time;
        this.multiType = multiType;
        this.multi = multi;
    }

    /**
     * For example _7DAY with multi 7 gives 7 * 745 = 5215, and _MORNING with multi 2 gives 2 * 621
     * = 1242.
     */
    public int getId(int multi) {
        return multi * multiType.getId();
    }

    /**
     * Returns null for null, empty or unmatched names instead of throwing; valueOf matches
     * case-sensitively, so "_7day" also yields null.
     */
    public static NotificationType parse(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return NotificationType.valueOf(name);
        } catch (Exception e) {
            return null;
        }
    }

    public int[] getMulti() {
        return multi;
    }

    public NotificationMultiType getMultiType() {
        return multiType;
    }

    public String getTime() {
        return time;
    }
}
