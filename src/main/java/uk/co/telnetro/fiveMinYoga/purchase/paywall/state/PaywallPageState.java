/*
 * Pages of the paywall flow; the upfront fragment sets CANCEL_INFO and CLOSE on the view model.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.state;

public enum PaywallPageState {
    PAYWALL,
    BOUNCE,
    UPFRONT,
    OFFER,
    FEEDBACK_REQUEST,
    FEEDBACK_LOOKING,
    CANCEL_INFO,
    CLOSE
}
