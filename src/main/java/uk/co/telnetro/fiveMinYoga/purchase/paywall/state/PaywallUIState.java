/*
 * Display variants of the paywall; OFFER makes PurchasePaywallState return concession products.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.state;

public enum PaywallUIState {
    FREE_TRIAL,
    LAST_CHANCE,
    DEFAULT,
    TRIAL_EXPIRED,
    SUB_EXPIRED,
    OFFER;

    /**
     * True only for FREE_TRIAL and LAST_CHANCE.
     */
    public boolean isTrial() {
        return this == FREE_TRIAL || this == LAST_CHANCE;
    }
}
