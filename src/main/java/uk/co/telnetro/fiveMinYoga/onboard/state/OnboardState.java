/*
 * Five named states for the onboarding flow, in declaration order.
 */
package uk.co.telnetro.fiveMinYoga.onboard.state;

public enum OnboardState {
    SLIDES,
    PAYWALL,
    BOUNCE,
    CANCEL_INFO,
    CLOSE
}
