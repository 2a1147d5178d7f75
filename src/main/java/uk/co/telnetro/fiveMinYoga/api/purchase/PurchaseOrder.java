/*
 * Hands out increasing integers, 0 first, from one static counter.
 */
package uk.co.telnetro.fiveMinYoga.api.purchase;

public class PurchaseOrder {
    private static int INCREMENTAL = -1;
    public static int count() {
        return ++INCREMENTAL;
    }
}
