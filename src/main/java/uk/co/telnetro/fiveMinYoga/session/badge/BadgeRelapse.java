/*
 * Maps a completion count to a badge milestone, with NONE and COMPLETED as sentinel values.
 */
package uk.co.telnetro.fiveMinYoga.session.badge;

import java.util.Locale;

public enum BadgeRelapse {
    NONE(-2),
    COMPLETED(-1),
    _10(10),
    _25(25),
    _50(50),
    _100(100),
    _200(200),
    _500(500);

    private final int relapse;

    BadgeRelapse(int relapse) {
        this.relapse = relapse;
    }

    /**
     * Scans the constants in order: 25 returns _25, 30 matches none and returns NONE, and -1
     * returns COMPLETED.
     */
    public static BadgeRelapse isMatch(int count) {
        for (BadgeRelapse value : BadgeRelapse.values()) {
            if (value.relapse == count) {
                return value;
            }
        }
        return NONE;
    }

    /**
     * The count followed by "x", for example _50 gives "50x".
     */
    public String getRelapse() {
        return String.format(Locale.ENGLISH, "%dx", relapse);
    }

    public int getCount() {
        return relapse;
    }

    public boolean isNone() {
        return this == NONE;
    }
}
