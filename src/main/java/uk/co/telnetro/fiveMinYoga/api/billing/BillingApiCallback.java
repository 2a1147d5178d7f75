/*
 * Receives billing results: connection, errors, purchases, acknowledgement, synced purchases and
 * product details. Most methods default to no-ops and both shouldSync methods default to false, so
 * the connect-time sync is skipped unless a listener overrides them.
 */
package uk.co.telnetro.fiveMinYoga.api.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingApiCallback {

    void onBillingConnected();

    void onError();

    default void onAcknowledge() {
    }

    ;

    default void onPurchase(Purchase purchase) {
    }

    ;

    default boolean shouldSyncBilling() {
        return false;
    }

    ;

    default void onPurchaseSync(List<Purchase> purchase) {
    }

    ;

    default boolean shouldSyncDetails() {
        return false;
    }

    ;

    default void onDetailsObtained(List<ProductDetails> skuDetails) {
    }

    ;

    default void onBillingDisconnected() {
    }

    ;

    default void onBillingCancelled() {
    }

    ;
}
