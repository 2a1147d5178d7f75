/*
 * Maps concession status codes to constants and back. parse turns null, empty or unrecognised
 * codes into NONE, and the helpers group statuses for callers.
 */
package uk.co.telnetro.fiveMinYoga.api.concession.types;

import android.text.TextUtils;

public enum ConcessionStatus {
    CONCESSION_APPLIED("CON_APPLIED"),
    CONCESSION_OFFER("CON_OFFER"),
    CONCESSION_REPEAT("CON_REPEAT"),
    CONCESSION_MONTH("CON_MON"),
    CONCESSION_MONTH_6("CON_6MON"),
    CONCESSION_ANNUAL("CON_ANNUAL"),
    CONCESSION_UPFRONT("CON_UPFRONT"),
    CONCESSION_SUB_EXP("CON_SUB_EXP"),
    CONCESSION_NOT_TAKEN("CON_NOT_TAKEN"),
    FREE_APPLY("FREE_APPLY"),
    FREE_OFFER("FREE_OFFER"),
    FREE_END("FREE_END"),
    FREE_OVERRIDE("FREE_OVERRIDE"),
    FREE_CANCEL("FREE_CANCEL"),
    REJECT("REJECT"),
    NONE("");

    private final String value;

    ConcessionStatus(final String value) {
        this.value = value;
    }

    public static ConcessionStatus parse(final String value) {
        // Returning early means NONE's empty value is never reached by the loop. null and "" both
        // give NONE here.
        if (TextUtils.isEmpty(value)) { return NONE;}

        for (ConcessionStatus status : ConcessionStatus.values()) {
            // The match is exact and case-sensitive, so "con_offer" parses to NONE.
            if (value.equals(status.value)) {
                return status;
            }
        }

        return NONE;
    }

    public String getValue() {
        return value;
    }

    public boolean isOffer() {
        return this == CONCESSION_OFFER;
    }

    /**
     * Only the monthly and six-month statuses count. CONCESSION_ANNUAL and CONCESSION_UPFRONT
     * return false.
     */
    public boolean isSubscriptionTaken() {
        return this == CONCESSION_MONTH_6 || this == CONCESSION_MONTH;
    }
}
