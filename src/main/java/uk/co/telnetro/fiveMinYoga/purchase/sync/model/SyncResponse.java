/*
 * Holds the result of validating one purchase and is filled by one of two parsers. The
 * four-argument parse reads one entry of the Android validation reply and picks its fields by the
 * kind value. It turns any error into a failed result instead of throwing. The one-argument parse
 * reads one iOS receipt item and returns null for items to skip. isProduct and isSub test skuType
 * against the inapp and subs strings.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class SyncResponse {
    /**
     * Expected values of the purchase's kind field, matched ignoring case, to choose which fields
     * to read.
     */
    private static final String PRODUCT_TYPE = "androidpublisher#productPurchase";
    private static final String SUB_TYPE = "androidpublisher#subscriptionPurchase";

    private int acknowledgementState;
    private int purchaseState;
    private int paymentState;
    private boolean autoRenewing;

    private long purchaseTimeMillis;
    private long expiryTimeMillis;
    private long startTimeMillis;
    private long userCancellationTimeMillis;

    private String sku;
    private String token;
    private String skuType;

    /**
     * Set when the service reported an exception for this item or the body could not be parsed;
     * statusCode and statusMessage then give the reason.
     */
    private boolean failed;
    private int statusCode;
    private String statusMessage;

    /**
     * token, sku and skuType come from the request this entry answers, not from the JSON, so the
     * caller must pair them correctly. A missing required field or an unknown kind reaches the
     * catch and gives a failed result with status 400. That result has no token, sku or skuType
     * set.
     */
    public static SyncResponse parse(JSONObject item, String token, String sku, String skuType) {
        try {
            SyncResponse syncResponse = new SyncResponse();
            syncResponse.token = token;
            syncResponse.sku = sku;
            syncResponse.skuType = skuType;

            // A service-side error for this item stops parsing here. The opt getters turn a
            // missing status code into 0 and a missing message into an empty string.
            if (item.has("exception")) {
                JSONObject exception = item.getJSONObject("exception");
                syncResponse.failed = true;
                syncResponse.statusMessage = exception.optString("statusMessage");
                syncResponse.statusCode = exception.optInt("statusCode");
                return syncResponse;
            }

            JSONObject jsonObject = item.getJSONObject("purchase");

            // Required for both kinds, so a missing value throws and takes the failure path.
            syncResponse.acknowledgementState = jsonObject.getInt("acknowledgementState");
            String kind = jsonObject.optString("kind");

            if (kind.equalsIgnoreCase(PRODUCT_TYPE)) {
                syncResponse.purchaseState = jsonObject.getInt("purchaseState");
                syncResponse.purchaseTimeMillis = jsonObject.getLong("purchaseTimeMillis");
            } else if (kind.equalsIgnoreCase(SUB_TYPE)) {
                syncResponse.autoRenewing = jsonObject.getBoolean("autoRenewing");
                syncResponse.expiryTimeMillis = jsonObject.getLong("expiryTimeMillis");
                syncResponse.startTimeMillis = jsonObject.getLong("startTimeMillis");

                // Read with opt getters, so an absent payment state or cancellation time stays 0
                // instead of failing the parse.
                syncResponse.paymentState = jsonObject.optInt("paymentState");
                syncResponse.userCancellationTimeMillis = jsonObject.optLong("userCancellationTimeMillis");
            } else {
                throw new IllegalStateException("Unknown purchase type.");
            }

            return syncResponse;
        } catch (Exception e) {

            Logger.e("Error syncing response. Error: %s", e.getMessage());

            SyncResponse fail = new SyncResponse();
            fail.failed = true;
            fail.statusCode = HttpURLConnection.HTTP_BAD_REQUEST;
            fail.statusMessage = "Failed to parse the purchase body.";
            return fail;
        }

    }

    /**
     * Reads one iOS receipt item. Returns null when the product id is empty, is not a known
     * PurchaseType, or the item has cancellation_date. Throws to the caller if product_id or a
     * needed date is missing. token stays unset and failed stays false.
     */
    @Nullable
    public static SyncResponse parse(JSONObject item) throws Exception {

        String productId = item.getString("product_id");
        if (TextUtils.isEmpty(productId)) return null;
        PurchaseType type = PurchaseType.withNullable(productId);
        if (type == null) return null;

        if (item.has("cancellation_date")) {
            Logger.i("Purchase was cancelled: %s", productId);
            return null;
        }

        SyncResponse response = new SyncResponse();
        response.sku = productId;
        response.skuType = type.getProductType();
        response.purchaseTimeMillis = item.getLong("purchase_date_ms");

        if (type.isSub()){
            // A subscription starts at its purchase date. For example, purchase_date_ms 1000 and
            // expires_date_ms 5000 give purchase time 1000, start 1000 and expiry 5000.
            response.startTimeMillis = item.getLong("purchase_date_ms");
            response.expiryTimeMillis = item.getLong("expires_date_ms");
        }

        return response;
    }

    /**
     * Calls equalsIgnoreCase on skuType, so skuType must be non-null; both success paths set it.
     */
    public boolean isProduct() {
        return skuType.equalsIgnoreCase("inapp");
    }

    public boolean isSub() {
        return skuType.equalsIgnoreCase("subs");
    }

    @Override
    public String toString() {
        return "SyncResponse{" +
                "sku='" + sku + '\'' +
                ", token='" + token + '\'' +
                ", skuType='" + skuType + '\'' +
                ", acknowledgementState=" + acknowledgementState +
                ", purchaseState=" + purchaseState +
                ", purchaseTimeMillis=" + purchaseTimeMillis +
                ", autoRenewing=" + autoRenewing +
                ", expiryTimeMillis=" + expiryTimeMillis +
                ", startTimeMillis=" + startTimeMillis +
                ", userCancellationTimeMillis=" + userCancellationTimeMillis +
                ", paymentState=" + paymentState +
                ", failed=" + failed +
                ", statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                '}';
    }

    public int getAcknowledgementState() {
        return acknowledgementState;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTimeMillis() {
        return purchaseTimeMillis;
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getToken() {
        return token;
    }

    public long getUserCancellationTimeMillis() {
        return userCancellationTimeMillis;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isFailed() {
        return failed;
    }
}
