/*
 * Pairs each concession notification with a numeric id, a string resource for its title and a time
 * offset in milliseconds. parse maps an id back to its constant.
 */
package uk.co.telnetro.fiveMinYoga.api.concession.types;

import uk.co.telnetro.fiveMinYoga.R;

public enum ConcessionNotification {
    CONCESSIONS_PROCESSED(142, R.string.concession_processed_notif, 88320000L),
    /**
     * 1440 minutes × 60 s × 1000 ms × 6 = 518,400,000 ms, which is six days.
     */
    CONCESSIONS_OFFER(143, R.string.concession_offer_notif, 1440 * 60 * 1000L * 6),
    CONCESSIONS_FREE(144, R.string.concession_free_processed_notif, 1440 * 60 * 1000L * 6);

    final int title;
    final int id;
    final long offset;

    /**
     * The parameter order is id, title, offset, which differs from the field declaration order.
     */
    ConcessionNotification(int id, int title, long offset) {
        this.id = id;
        this.title = title;
        this.offset = offset;
    }

    /**
     * An unknown id falls back to CONCESSIONS_PROCESSED, so callers cannot tell an unknown id from
     * 142.
     */
    public static ConcessionNotification parse(int notificationId) {
        for (ConcessionNotification notification : values()) {
            if (notification.getId() == notificationId) {
                return notification;
            }
        }
        return CONCESSIONS_PROCESSED;
    }

    public int getId() {
        return id;
    }

    public long getTimeOffset() {
        return offset;
    }

    public int getTitle() {
        return title;
    }
}
