/*
 * Immutable snapshot of what the end-of-session screen shows: the session, its rating state,
 * badge, current streak and feedback state. Each update builds a new instance from the old
 * snapshot plus the parts being replaced. Every copy constructor passes its values to the
 * five-argument one, so fields never change after construction.
 */
package uk.co.telnetro.fiveMinYoga.session.state.end;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;
import uk.co.telnetro.fiveMinYoga.session.badge.Badge;

// Data passed to the End Session screen for display
public class EndState {
    private final Badge badge;
    private final CurrentStreakResponse currentStreak;
    private final FeedbackState feedbackState;
    private final Session session;
    private final RateState rateState;

    /**
     * Copies every part of the old state except the rating, which is replaced. The single-value
     * constructors below follow the same pattern for badge, streak and feedback.
     */
    public EndState(EndState oldState, RateState rateState) {
        this(oldState.getSession(), rateState, oldState.getBadge(), oldState.getCurrentStreak(), oldState.getFeedback());
    }

    public EndState(EndState oldState, Badge newBadge) {
        this(oldState.getSession(), oldState.getRate(), newBadge, oldState.getCurrentStreak(), oldState.getFeedback());
    }

    public EndState(EndState oldState, CurrentStreakResponse updatedCurrentStreak) {
        this(oldState.getSession(), oldState.getRate(), oldState.getBadge(), updatedCurrentStreak, oldState.getFeedback());
    }

    public EndState(EndState oldState, FeedbackState feedbackState) {
        this(oldState.getSession(), oldState.getRate(), oldState.getBadge(), oldState.getCurrentStreak(), feedbackState);

    }

    /**
     * Swaps badge, streak and feedback in one step, while session and rating carry over from the
     * old state.
     */
    public EndState(EndState oldState, Badge newBadge, CurrentStreakResponse updatedCurrentStreak, FeedbackState feedbackState) {
        this(oldState.getSession(), oldState.getRate(), newBadge, updatedCurrentStreak, feedbackState);
    }

    /**
     * Stores each reference as given, with no null checks, so any part is null if the caller
     * passes null.
     */
    public EndState(Session session, RateState rateState, Badge badge, CurrentStreakResponse currentStreak, FeedbackState feedbackState) {
        this.session = session;
        this.rateState = rateState;
        this.badge = badge;
        this.currentStreak = currentStreak;
        this.feedbackState = feedbackState;
    }

    public Badge getBadge() {
        return this.badge;
    }

    public CurrentStreakResponse getCurrentStreak() {
        return this.currentStreak;
    }

    public FeedbackState getFeedback() {
        return this.feedbackState;
    }

    public RateState getRate() {
        return this.rateState;
    }

    public Session getSession() {
        return this.session;
    }
}
