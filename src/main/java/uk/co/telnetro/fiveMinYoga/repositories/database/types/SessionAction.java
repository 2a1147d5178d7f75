/*
 * Maps free-text action labels to a fixed set of session actions. define compares each constant's
 * label without regard to case and falls back to NONE when nothing matches, including for a null
 * argument.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.types;

import java.io.Serializable;

public enum SessionAction implements Serializable {

    SHARE("Share"),
    REVIEW("Review"),
    SERENITY("Serenity"),
    NONE("");

    final String action;

    SessionAction(String action) {
        this.action = action;
    }

    public static SessionAction define(String action) {
        for (SessionAction sessionAction : values()) {
            if (sessionAction.action.equalsIgnoreCase(action)) {
                return sessionAction;
            }
        }
        return NONE;
    }
}
