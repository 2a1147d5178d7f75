package uk.co.telnetro.fiveMinYoga.session.state.end;

import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;

public class FeedbackState {
    private final FeedbackData feedbackData;

    private final boolean shouldFeedback;
    private final boolean shouldRate;
    private final boolean shouldReview;
    private final boolean hasFeedbackGiven;

    /**
     * Used when dialogs are decided from config; feedback starts as not yet given.
     */
    public FeedbackState(
            boolean shouldFeedback, boolean shouldRate, boolean shouldReview, FeedbackData feedbackData) {
        this.shouldFeedback = shouldFeedback;
        this.shouldRate = shouldRate;
        this.shouldReview = shouldReview;
        this.feedbackData = feedbackData;
        this.hasFeedbackGiven = false;
    }

    /**
     * Forces the feedback dialog on, turns rating and review off, and leaves no feedback data, so
     * getFeedbackData returns null.
     */
    public FeedbackState(boolean hasFeedbackGiven) {
        this.shouldFeedback = true;
        this.shouldRate = false;
        this.shouldReview = false;
        this.feedbackData = null;
        this.hasFeedbackGiven = hasFeedbackGiven;
    }

    public FeedbackData getFeedbackData() {
        return feedbackData;
    }

    public boolean isFeedbackGiven() {
        return hasFeedbackGiven;
    }

    /**
     * Should the user be shown the "How was the class?" dialog.
     */
    public boolean shouldFeedback() {
        return shouldFeedback;
    }

    /**
     * Should the user be shown the "Rate in app" dialog.
     */
    public boolean shouldRate() {
        return shouldRate;
    }

    /**
     * Should the user be shown the "Give us a review" dialog.
     */
    public boolean shouldReview() {
        return shouldReview;
    }
}
