/*
 * Immutable record of a purchase title with verified and offline flags.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync.model;

public record ValidPurchase(String title, boolean verified, boolean offline) {
}
