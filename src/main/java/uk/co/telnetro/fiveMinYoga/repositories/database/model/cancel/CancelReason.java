/*
 * Lists the cancellation reasons, each paired with a text label that define maps back to its
 * constant.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel;

import java.io.Serializable;

public enum CancelReason implements Serializable {
    EXPENSIVE("Expensive"), TOO_DIFFICULT("Too_difficult"), TOO_SHORT("Too_short"), TOO_EASY("Too_easy"), CRASHES("Bugs"), OTHER("Other");

    final String reason;

    CancelReason(String reason) {
        this.reason = reason;
    }

    /**
     * Matches the label ignoring case, so "bugs" gives CRASHES. An unknown label throws
     * IllegalStateException, and a null one fails on the equalsIgnoreCase call.
     */
    public static CancelReason define(String type) {
        for (CancelReason reason : values()) {
            if (type.equalsIgnoreCase(reason.getReason())) {
                return reason;
            }
        }

        throw new IllegalStateException("Cancel reason is not defined!");
    }

    public String getReason() {
        return reason;
    }
}
