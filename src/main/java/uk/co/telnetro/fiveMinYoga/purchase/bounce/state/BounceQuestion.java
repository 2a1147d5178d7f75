/*
 * Lists fixed survey answers, each pairing a string resource id shown as its title with a short
 * event label.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.state;

import uk.co.telnetro.fiveMinYoga.R;

public enum BounceQuestion {

    NEED_MORE_TIME(R.string.bounce_needs_more_time, "MoreTime"),
    TOO_EXPENSIVE(R.string.bounce_too_expensive, "Tooexpensive"),
    CANT_AFFORD(R.string.bounce_can_t_afford, "NoMoney"),
    ONLY_FREE(R.string.bounce_only_free_app, "Justfree"),
    NOT_SUBSCRIPTIONS(R.string.bounce_no_subscriptions, "NoSub"),
    ACCOUNT_PROBLEM(R.string.bounce_account_problem, "GPError");

    /**
     * Both values are set once by the constructor and exposed unchanged through the two getters,
     * so each constant always reports the same pair.
     */
    private final int title;
    private final String event;

    BounceQuestion(int title, String event) {
        this.title = title;
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public int getTitle() {
        return title;
    }
}
