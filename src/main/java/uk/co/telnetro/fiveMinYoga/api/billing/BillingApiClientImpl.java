/*
 * Wraps the Play Billing client so that one BillingApiCallback receives connection, purchase,
 * acknowledgement, purchase-sync and product-detail events. connect stores the callback and starts
 * the connection. When setup succeeds, onBillingSetupFinished can query owned purchases and
 * product details, each as two async queries (in-app and subscriptions) whose results gather in a
 * cache and are reported once a counter reaches SYNC_COUNT. makePurchase launches the purchase
 * flow, and onPurchasesUpdated acknowledges the first purchased item before reporting it. Once
 * disconnect or a lost service sets connectionClosed, connect and refresh refuse to work for the
 * life of this object.
 */
package uk.co.telnetro.fiveMinYoga.api.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.utils.DebugUtil;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class BillingApiClientImpl implements
        BillingApiClient, BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener,
        ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    // Number of async queries (in-app and subscriptions) to wait for before reporting results
    private final static int SYNC_COUNT = 2;

    /**
     * Built once in the constructor with this object as the purchase listener, so purchase-flow
     * results arrive in onPurchasesUpdated.
     */
    private final BillingClient billingClient;
    /**
     * Read only through DebugUtil.debugPurchases, to decide whether makePurchase fakes a purchase
     * instead of launching the flow.
     */
    private final PreferenceApi preferenceApi;

    /**
     * Counts purchase query responses in the current sync; the second one (SYNC_COUNT) triggers
     * onPurchaseSync and resets it to 0.
     */
    private final AtomicInteger syncPurchaseCount = new AtomicInteger(0);
    /**
     * Purchased items gathered across both purchase queries; refresh clears it before a new sync,
     * and this same list instance is passed to onPurchaseSync.
     */
    private final List<Purchase> purchasesCache = new LinkedList<>();
    /**
     * Counts only successful product-detail responses, because a failed response returns before
     * the increment.
     */
    private final AtomicInteger queryDetailsCount = new AtomicInteger(0);
    /**
     * Product details from both detail queries, passed to onDetailsObtained as this same list
     * instance.
     */
    private final List<ProductDetails> productDetailsCache = new LinkedList<>();

    /**
     * Set by connect before the connection starts, so that onBillingSetupFinished and the other
     * listener methods have somewhere to report.
     */
    private BillingApiCallback billingApiCallback;
    /**
     * Set by disconnect or onBillingServiceDisconnected and never reset, so after either of them
     * connect and refresh return false.
     */
    private boolean connectionClosed = false;

    @Inject
    public BillingApiClientImpl(Context context, PreferenceApi preferenceApi) {
        this.preferenceApi = preferenceApi;

        // enableOneTimeProducts allows pending one-time purchases, yet onPurchasesUpdated and
        // onQueryPurchasesResponse keep only items in the PURCHASED state.
        this.billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .setListener(this)
                .build();
    }

    @Override
    public boolean connect(BillingApiCallback billingApiCallback) {
        // Starting is refused while already connected or after any close; e.g. after disconnect,
        // isConnected is false but connectionClosed is true, so this returns false.
        if (!isConnected() && !connectionClosed) {
            // The callback must be stored before startConnection, since onBillingSetupFinished
            // reports to it.
            this.billingApiCallback = billingApiCallback;
            billingClient.startConnection(this);
            return true;
        } else {
            Logger.i("Connection has been already established or closed");
            return false;
        }
    }

    @Override
    public boolean refresh() {
        boolean connected = isConnected();
        if (connected && !connectionClosed) {
            Logger.i("Refresh billing purchases state");
            // Resets the counter and cache so the two new query responses are counted from zero
            // and old purchases are not reported again.
            syncPurchaseCount.set(0);
            purchasesCache.clear();
            syncPurchases();
            return true;
        } else {
            Logger.w("Cannot refresh billing state. Connected: %s. Closed: %s", connected, connectionClosed);
            return false;
        }
    }

    @Override
    public void disconnect() {
        // Only a connected client is ended; connectionClosed stays unchanged when this returns
        // early.
        if (!isConnected()) {
            Logger.w("Cannot disconnect with already closed connection.");
            return;
        }

        billingClient.endConnection();
        // Marking the connection closed blocks later connect and refresh calls on this instance.
        connectionClosed = true;
        Logger.i("Billing client has been disconnected.");
    }

    @Override
    public void makePurchase(Activity activity, PurchaseType purchaseType, ProductDetails productDetails) {
        Logger.i("Going to make purchase with: %s", purchaseType.getActiveProduct());
        // Debug mode skips the billing client entirely and, after a 1000 ms delay, reports a fake
        // purchase followed by an acknowledgement.
        if (DebugUtil.debugPurchases(preferenceApi)) {
            // new Handler() binds to the calling thread's Looper, so this path needs a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(() -> {
                billingApiCallback.onPurchase(DebugUtil.getDebugPurchase(purchaseType));
                billingApiCallback.onAcknowledge();
            }, 1000);
            return;
        }

        if (!isConnected()) {
            Logger.e("Billing Client is not connected!");
            billingApiCallback.onError();
            return;
        }

        // Subscription purchases are checked against the device's SUBSCRIPTIONS feature support
        // before the flow is built.
        if (purchaseType.isSub() && !isSubSupported()) {
            Logger.e("Subscriptions are not supported");
            billingApiCallback.onError();
            return;
        }

        if (productDetails == null) {
            Logger.e("Product details are null!");
            billingApiCallback.onError();
            return;
        }

        ImmutableList productList;
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

        // Subscriptions need an offer token, and the first listed offer is used; e.g. a product
        // with offers [a, b] is bought with offer a's token. In-app products skip this step.
        if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.SUBS)) {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();

            if (subscriptionOfferDetails == null  || subscriptionOfferDetails.isEmpty()) {
                Logger.e("Cannot retrieve product details for purchase. Product: %s", productDetails.getProductId());
                billingApiCallback.onError();
                return;
            }

            productDetailsParams.setOfferToken(subscriptionOfferDetails.get(0).getOfferToken());
        }
        // The flow always carries exactly one product.
        productList = ImmutableList.of(productDetailsParams.build());

        BillingFlowParams.Builder billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productList);

        // The outcome arrives later in onPurchasesUpdated, not as a return value here.
        billingClient.launchBillingFlow(activity, billingFlowParams.build());
    }

    @Override
    public boolean isConnected() {
        // Requires both the ready flag and the CONNECTED state to count as connected.
        return billingClient.isReady() && billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger.i("Billing: onBillingSetupFinished");
        // Success needs an OK code and a ready client; otherwise only onError is sent and no sync
        // starts.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && billingClient.isReady()) {
            billingApiCallback.onBillingConnected();
            // The callback decides whether purchases and product details are fetched on connect;
            // both can run at once and report separately through onPurchaseSync and
            // onDetailsObtained.
            if (billingApiCallback.shouldSyncBilling()) {
                syncPurchases();
            }
            if (billingApiCallback.shouldSyncDetails()) {
                queryDetails();
            }
        } else {
            Logger.e("Billing client connection error. Ready: %s [%s]. Error: %s : %d",
                    billingClient.isReady(), billingClient.getConnectionState(),
                    billingResult.getDebugMessage(), billingResult.getResponseCode());
            billingApiCallback.onError();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logger.i("Billing: onPurchasesUpdated");
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // Only the first PURCHASED item with at least one product is handled; the method
                // returns right after, so later items in the list are neither acknowledged nor
                // reported.
                if (purchases != null) for (Purchase purchase : purchases) {
                    if (purchase != null && !purchase.getProducts().isEmpty() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Acknowledgement starts before onPurchase is sent, but its result comes
                        // later through onAcknowledgePurchaseResponse.
                        acknowledgePurchase(purchase);
                        billingApiCallback.onPurchase(purchase);
                        return;
                    }
                }

                // Reached with an OK code when the list is null, empty or holds no PURCHASED item,
                // e.g. a single PENDING purchase.
                Logger.e("Can't observe purchase from the income list");
                billingApiCallback.onError();
                break;
            // A user cancellation goes to onBillingCancelled rather than onError.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                billingApiCallback.onBillingCancelled();
                break;
            default:
                Logger.e("Failed to handle purchases. Error: %s. Code: %d",
                        billingResult.getDebugMessage(), billingResult.getResponseCode());
                billingApiCallback.onError();
                break;
        }
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Only purchased, not-yet-acknowledged items are sent; an already acknowledged one is just
        // logged and produces no onAcknowledge call.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // get(0) relies on the caller passing only purchases whose product list is not empty.
            Logger.i("Acknowledgement has started: %s", purchase.getProducts().get(0));
            // This object is the response listener, so the result lands in
            // onAcknowledgePurchaseResponse.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
        } else {
            Logger.i("Purchase is already acknowledged. Purchase state: %d. Acknowledged: %s",
                    purchase.getPurchaseState(), purchase.isAcknowledged());
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Logger.i("Billing: onAcknowledgePurchaseResponse");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.i("Purchase has been acknowledged");
            billingApiCallback.onAcknowledge();
        } else {
            Logger.e("Failed to acknowledge purchase. Error: %s. Code: %d",
                    billingResult.getDebugMessage(), billingResult.getResponseCode());
            billingApiCallback.onError();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.i("Billing: onBillingServiceDisconnected");
        billingApiCallback.onBillingDisconnected();
        // A lost service counts as a permanent close: connect will not reconnect this instance
        // afterwards.
        connectionClosed = true;
        Logger.w("Billing client has been disconnected. Connection lost...");
    }

    /**
     * Fires two independent queries, in-app then subscriptions, and both answer in
     * onQueryPurchasesResponse; the order of their answers does not matter because only the count
     * is checked.
     */
    private void syncPurchases() {
        Logger.i("Enter: Sync purchases");

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                this);

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                this);

    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Logger.i("Billing: onQueryPurchasesResponse");
        // A failed response is only logged; its list is still scanned and still counts towards
        // SYNC_COUNT.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.e("Failed to sync user purchases. Error: %s. Code: %d",
                    billingResult.getDebugMessage(), billingResult.getResponseCode());
        }

        for (Purchase purchase: list) {
            if (purchase != null && !purchase.getProducts().isEmpty() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchasesCache.add(purchase);
            }
        }

        // Example: the in-app answer adds its items and raises the count to 1; the subscription
        // answer raises it to 2, so the combined cache is reported and the count goes back to 0.
        if (syncPurchaseCount.incrementAndGet() == SYNC_COUNT) {
            syncPurchaseCount.set(0);
            Logger.i("Purchase sync occurred. Purchases obtained: %d", purchasesCache.size());
            billingApiCallback.onPurchaseSync(purchasesCache);
        }
    }

    /**
     * Builds one detail query per product type from PurchaseType.filter, and each product id a
     * PurchaseType lists becomes its own entry.
     */
    private void queryDetails() {
        Logger.i("Enter: Query product details");

        List<QueryProductDetailsParams.Product> products = new LinkedList<>();
        for (PurchaseType product : PurchaseType.filter(BillingClient.ProductType.INAPP)) {
            for (String entry : product.getProducts()) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(entry)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
            }
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);

        // A fresh list is built for the subscription query instead of reusing the one already
        // passed to the in-app query.
        products = new LinkedList<>();
        for (PurchaseType product : PurchaseType.filter(BillingClient.ProductType.SUBS)) {
            for (String entry : product.getProducts()) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(entry)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
            }
        }

        queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        // The count is logged before this response is counted, so it shows 0 or 1.
        Logger.i("Billing: onProductDetailsResponse: [%d/%d]", queryDetailsCount.get(), SYNC_COUNT);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.e("Failed to query product details. Error: %s. Code: %d",
                    billingResult.getDebugMessage(), billingResult.getResponseCode());
            // A failed response returns without counting, so onDetailsObtained waits until
            // SYNC_COUNT successful responses have arrived.
            billingApiCallback.onError();
            return;
        }

        productDetailsCache.addAll(productDetails);
        Logger.i("Got in-app details: %d. Count: %d. Overall: %d", productDetails.size(), queryDetailsCount.get(), productDetailsCache.size());

        // Example: 3 in-app details and 2 subscription details give a cache of 5 on the second
        // successful response, which is then reported.
        if (queryDetailsCount.incrementAndGet() == SYNC_COUNT) {
            queryDetailsCount.set(0);
            billingApiCallback.onDetailsObtained(productDetailsCache);
        }
    }

    private boolean isSubSupported() {
        // A synchronous feature check; any code other than OK is treated as unsupported.
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() ==
                BillingClient.BillingResponseCode.OK;
    }
}
