/*
 * Stand-in for the store's billing service, which this machine lacks: the billing library (7.1.1, the real one) gets a
 * client that answers as the store does for a user who has bought nothing. A Robolectric shadow of the library's
 * BillingClient.Builder whose build() hands out that client (Store below), so it is built with the tests;
 * robolectric.properties registers it for the start command and every test. The library's own client,
 * BillingClientImpl, can't be shadowed: Robolectric 4.18.1 can't instrument its R8-built constructors.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;

@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {
    /** What the user owns in the store: nothing, unless a test buys something with own(). */
    private static final List<Purchase> owned = new ArrayList<>();
    /** What the store's purchase sheet last showed: "productId:offerId" ("productId:base" for a base plan), or a one-time product's id. */
    private static String sheet;

    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        // The library's build() throws when no listener or no pending-purchases support was set;
        // this one skips those checks, ignores the builder's context and hands out a Store
        // whatever was set.
        return new Store(listener);
    }

    /** For a test only: the user owns the product, bought a minute ago, acknowledged and renewing; returns that purchase. */
    public static Purchase own(String productId) throws JSONException {
        final Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA." + productId).put("packageName", "uk.co.telnetro.fiveMinYoga")
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis() - 60_000L)
                .put("purchaseToken", "token." + productId).put("acknowledged", true).put("autoRenewing", true).toString(), "signature");
        owned.add(purchase);
        return purchase;
    }

    /** For a test: what the store's purchase sheet last showed, or null. */
    public static String sheet() {
        return sheet;
    }

    @Resetter
    public static void reset() {
        owned.clear();
        sheet = null;
    }

    /** The store's side of the client: it connects, answers on the main thread, and the user never pays. */
    static final class Store extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener listener;
        private int state = ConnectionState.DISCONNECTED;

        Store(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            state = ConnectionState.CONNECTED;
            // Setup always reports OK here, where the library's can fail, for instance when the
            // store service is unavailable.
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public void endConnection() {
            state = ConnectionState.CLOSED;
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported supported; the library answers FEATURE_NOT_SUPPORTED for
            // those the installed store lacks.
            return result(BillingResponseCode.OK);
        }

        /** The catalog's details of each requested product; an unknown id gets none. */
        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
            final List<ProductDetails> details = new ArrayList<>();
            // 7.1.1 names its accessors zza/zzb: the product list, and each product's id and type.
            for (Object entry : params.zza()) {
                final QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) entry;
                final String json = details(product.zza(), product.zzb());
                if (json != null) {
                    details.add(ReflectionHelpers.callConstructor(ProductDetails.class, ReflectionHelpers.ClassParameter.from(String.class, json)));
                }
            }
            main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
            final List<Purchase> purchases = new ArrayList<>();
            for (Purchase purchase : owned) {
                if (params.zza().equals(PurchaseType.defineType(purchase.getProducts().get(0)))) {
                    purchases.add(purchase);
                }
            }
            main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
        }

        /** The store's purchase sheet, which the user leaves without buying. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // 7.1.1's accessors: the flow's products, and each one's details and offer token.
            final BillingFlowParams.ProductDetailsParams product = (BillingFlowParams.ProductDetailsParams) params.zzh().get(0);
            sheet = product.zzb() == null || product.zzb().isEmpty() ? product.zza().getProductId() : product.zzb();
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
            // Acknowledging changes nothing and always answers OK, unlike the library, which marks
            // the purchase acknowledged on the store; own() already sets acknowledged true.
            main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
        }

        // Not called by the app.
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * The store's JSON for one of the app's current product ids, or null. Subscriptions have a base plan; the trial
     * ones also a 7-day free trial offer (listed first) and the introductory one a first month at $0.99. Concession
     * and half-price products cost half.
     */
    private static String details(String productId, String type) {
        final PurchaseType product = PurchaseType.withNullable(productId);
        if (product == null || !product.getProducts().contains(productId) || !product.getProductType().equals(type)) {
            return null;
        }
        final boolean half = product.isConcession() || product.name().contains("HALF");
        try {
            final JSONObject json = new JSONObject().put("productId", productId).put("type", type)
                    .put("title", product.name()).put("name", product.name()).put("description", "");
            if (!product.isSub()) {
                // Prices are fixed here, not read from the store: a 2-year upfront product costs 2
                // * 2500 - 1 = 4999 cents ($49.99), and its concession or half-price version costs
                // 4999 / 2 = 2499 cents.
                final int cents = product.isUpfront() ? product.getUpfrontYears() * 2500 - 1 : 7999;
                return json.put("oneTimePurchaseOfferDetails", price(half ? cents / 2 : cents)).toString();
            }
            final String period = product.isMonthly() ? "P1M" : product.name().contains("SIX_MONTH") ? "P6M" : "P1Y";
            final int cents = product.isMonthly() ? 499 : "P6M".equals(period) ? 2499 : 3999;
            final JSONObject recurring = phase(period, half ? cents / 2 : cents, 1, 0);
            final JSONArray offers = new JSONArray();
            if (product.getLabel().endsWith("-freetrial")) {
                offers.put(offer(productId, "freetrial", phase("P1W", 0, 2, 1), recurring));
            }
            if (product == PurchaseType.ANNUAL_INTRODUCTORY_SUBSCRIPTION) {
                offers.put(offer(productId, "introoffer", phase("P1M", 99, 2, 1), recurring));
            }
            return json.put("subscriptionOfferDetails", offers.put(offer(productId, null, recurring))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject offer(String productId, String offerId, JSONObject... phases) throws JSONException {
        return new JSONObject().put("basePlanId", "base").put("offerId", offerId).put("offerTags", new JSONArray())
                .put("offerIdToken", productId + ":" + (offerId == null ? "base" : offerId)).put("pricingPhases", new JSONArray(List.of(phases)));
    }

    private static JSONObject price(int cents) throws JSONException {
        // The currency is always USD here, where the store prices in the user's country; micros
        // are cents times 10,000, so 499 cents gives 4,990,000 micros and "$4.99", and 0 cents
        // gives "Free".
        return new JSONObject().put("priceAmountMicros", cents * 10_000L).put("priceCurrencyCode", "USD")
                .put("formattedPrice", cents == 0 ? "Free" : String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100));
    }

    private static JSONObject phase(String period, int cents, int recurrenceMode, int cycles) throws JSONException {
        return price(cents).put("billingPeriod", period).put("recurrenceMode", recurrenceMode).put("billingCycleCount", cycles);
    }

    /** Robolectric resets between tests the shadows that a provider names; this one calls the resetter above. */
    public static final class Provider implements ShadowProvider {
        @Override
        public void reset(ClassTracker tracker) {
            ShadowBillingClientBuilder.reset();
        }

        @Override
        public String[] getProvidedPackageNames() {
            return new String[0];
        }

        @Override
        public Collection<Map.Entry<String, String>> getShadows() {
            return Collections.emptyList();
        }
    }
}
