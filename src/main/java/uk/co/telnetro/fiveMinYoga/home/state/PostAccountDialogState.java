/*
 * Carries which attempt applies to the post-account dialog: first, second or none.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

public record PostAccountDialogState(Attempt attempt) {
    public enum Attempt {
        FIRST,
        SECOND,
        NONE
    }
}
