/*
 * Names the three layouts a paywall snapshot can ask for.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.state;

public enum BouncePaywallUIState {
    INTRODUCTORY_OFFER, HALF_TRIAL, UPFRONT
}
