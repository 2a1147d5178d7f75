/*
 * Lists the two concession choices, each paired with an integer position, and maps a position back
 * to its option.
 */
package uk.co.telnetro.fiveMinYoga.concession;

public enum ConcessionOption {

    CONCESSIONS(0),
    FREE(1);

    final int position;

    ConcessionOption(int position) {
        this.position = position;
    }

    public static ConcessionOption parse(int value) {
        for (ConcessionOption option : ConcessionOption.values()) {
            if (option.getPosition() == value) {
                return option;
            }
        }
        // A value with no matching position, such as 2, returns null, so callers must handle a
        // missing option.
        return null;
    }

    public int getPosition() {
        return position;
    }
}
