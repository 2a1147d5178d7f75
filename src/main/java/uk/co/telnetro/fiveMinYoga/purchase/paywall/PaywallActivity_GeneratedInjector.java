/*
 * Declares the method that injects a PaywallActivity; Hilt_PaywallActivity casts the activity's
 * component to this type to call it.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall;

public interface PaywallActivity_GeneratedInjector {
    void injectPaywallActivity(PaywallActivity paywallActivity);
}
