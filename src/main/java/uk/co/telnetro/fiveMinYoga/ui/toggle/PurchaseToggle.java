/*
 * Values a toggle view hands to its listener after a tap.
 */
package uk.co.telnetro.fiveMinYoga.ui.toggle;

public enum PurchaseToggle {
    SUBSCRIPTIONS,
    UPFRONT,
    ANNUAL,
    MONTHLY,
}
