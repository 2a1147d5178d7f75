/*
 * Names the screens a state value can select, CLOSE among them.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.state;

public enum BouncePageState {
    QUESTIONS, PAYWALL, CONCESSION, FEEDBACK, CANCEL_INFO, CLOSE
}
