/*
 * Pairs each session type with the integer code it is stored as. parse reverses getTypeValue and
 * throws IllegalStateException for any code other than 1 or 2 instead of returning a default.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.types;

import java.io.Serializable;

public enum SessionType implements Serializable {
    CHALLENGE(1),
    DAILY(2);

    private final int type;

    SessionType(int type) {
        this.type = type;
    }

    public int getTypeValue() {
        return type;
    }

    public static SessionType parse(int typeValue) {
        for (SessionType type : values()) {
            if (type.getTypeValue() == typeValue) {
                return type;
            }
        }
        throw new IllegalStateException("Can't parse challenge type for value: " + typeValue);
    }
}
