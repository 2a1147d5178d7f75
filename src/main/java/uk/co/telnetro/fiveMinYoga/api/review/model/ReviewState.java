/*
 * Review states; parse matches names exactly, returning LATER for null or unknown input.
 */
package uk.co.telnetro.fiveMinYoga.api.review.model;

public enum ReviewState {
    NOPE, LATER, REVIEWED;

    public static ReviewState parse(String state) {
        for (ReviewState item : values()) {
            if (item.name().equals(state)) return item;
        }
        return LATER;
    }
}
