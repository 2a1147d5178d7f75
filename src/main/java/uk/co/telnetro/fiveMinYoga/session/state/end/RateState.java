/*
 * Immutable rating flags; EndState replaces them only through its RateState copy constructor.
 */
package uk.co.telnetro.fiveMinYoga.session.state.end;

public record RateState(boolean shouldRate, boolean canReview, boolean rated) {
}
