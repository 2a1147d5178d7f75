/*
 * Billing operations a caller drives: connect with a callback, refresh purchases, launch a
 * purchase and disconnect, with results delivered through that callback.
 */
package uk.co.telnetro.fiveMinYoga.api.billing;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;

public interface BillingApiClient {

    boolean refresh();

    boolean connect(BillingApiCallback callback);

    void disconnect();

    void makePurchase(Activity activity, PurchaseType purchaseType, ProductDetails productDetails);

    boolean isConnected();
}
