/*
 * Immutable triple of purchase token, product id and product type.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync.model;

public record SyncRequest(String token, String sku, String type) {}
