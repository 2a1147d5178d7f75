/*
 * Validates one iOS receipt string through a single asynchronous POST and reduces the reply to one
 * SyncResponse per product id. An empty receipt gets onEmpty without a request. Otherwise the
 * reply's receipt.in_app items and any latest_receipt_info items go through SyncResponse.parse
 * into a map keyed by sku. In that map a later product overwrites an earlier one, while
 * subscriptions keep the latest expiry. The callback hears onResponse, onEmpty or onError, and
 * then destroy clears it and the client.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync.request;

import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.SyncResponse;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class AppleRequestManager implements Callback {

    private static final Object REQUEST_TAG = "request";
    private static final String REQUEST_API = "https://purchase-sync.example/purchases/ios";

    private OkHttpClient okHttpClient;

    private IOSSyncCallback callback;

    /**
     * Raw receipt sent as receipt-data; empty or null means nothing to validate.
     */
    private final String receipt;

    public AppleRequestManager(String receipt, IOSSyncCallback callback) {
        this.callback = callback;
        this.receipt = receipt;
        this.okHttpClient = new OkHttpClient();
    }

    public void sync() {
        if (TextUtils.isEmpty(receipt)) {
            Logger.w("iOS receipt is empty. Nothing to request.");
            if (callback != null) callback.onEmpty();
            destroy();
            return;
        }

        Logger.i("Start request.");
        request();
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // The body is read fully and closed before parsing, so everything after works on the
        // string.
        ResponseBody body = response.body();
        String data = body.string();
        body.close();

        Logger.i("Response: %s", data);

        try {
            JSONObject main = new JSONObject(data);
            // receipt.in_app is required, and without it the code throws into onError;
            // latest_receipt_info is optional.
            JSONArray purchases = main.getJSONObject("receipt").getJSONArray("in_app");
            JSONArray subscriptions = main.optJSONArray("latest_receipt_info");

            Map<String, SyncResponse> subList = new HashMap<>();

            // in_app items go first and latest_receipt_info items second, so for a product sku the
            // later item wins.
            for (int i = 0; i < purchases.length(); i++) {
                JSONObject item = purchases.getJSONObject(i);
                parseItem(item, subList);
            }

            if (subscriptions != null) {
                for (int i = 0; i < subscriptions.length(); i++) {
                    JSONObject item = subscriptions.getJSONObject(i);
                    parseItem(item, subList);
                }
            }

            // Taken from HashMap values, so the list has no set order.
            List<SyncResponse> parsed = new ArrayList<>(subList.values());

            Logger.i("Parse iOS receipt finished. Dump...");
            for (SyncResponse item : parsed) {
                Logger.i("Sku: %s. Type: %s. Exp: %s", item.getSku(), item.getSkuType(), AppUtils.toDate(item.getExpiryTimeMillis()));
            }
            Logger.i("End Dump...");

            // An empty map, for example when every item was cancelled or had an unknown product,
            // is reported as onEmpty, not as an error.
            if (callback != null) {
                if (parsed.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onResponse(parsed);
                }
            }
            destroy();
        } catch (Exception e) {
            // Includes exceptions from SyncResponse.parse for items missing product_id or a needed
            // date, so one bad item fails the whole receipt.
            Logger.e("Error parsing response. Msg: %s", e.getMessage());
            if (callback != null) callback.onError();
            destroy();
        }
    }

    @Override
    public void onFailure(Request request, IOException e) {
        Logger.e("Request error: %s", e.getMessage());
        if (callback != null) callback.onError();
        destroy();
    }

    private void request() {
        RequestBody requestBody = RequestBody.create(Constants.JSON, createReceipt());

        Request request = new Request.Builder()
                .url(ServiceHosts.url(REQUEST_API))
                .tag(REQUEST_TAG)
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(this);
    }

    private String createReceipt() {
        JSONObject jsonObject = new JSONObject();
        try {
            // test is false, appname is fixed, and the receipt is passed through as given.
            jsonObject.put("test", false).put("appname", "yoga").put("receipt-data", receipt);
            Logger.i("Request body: %s", jsonObject.toString());
        } catch (JSONException e) {
            Logger.e("Error building receipt: %s", e.getMessage());
        }
        return jsonObject.toString();
    }

    private void parseItem(JSONObject item, Map<String, SyncResponse> items) throws Exception {
        SyncResponse response = SyncResponse.parse(item);
        // Null means parse chose to skip the item.
        if (response == null) return;

        if (response.isProduct()) {
            items.put(response.getSku(), response);
        } else {
            sortSubscriptions(items, response);
        }
    }

    /**
     * Keeps one subscription per sku, the one with the largest expiry. For example, a stored
     * expiry 5000 is replaced by 8000, but kept against 3000 or an equal 5000.
     */
    private void sortSubscriptions(Map<String, SyncResponse> subscriptions, SyncResponse subscription) {
        if (subscriptions == null) return;
        if (subscription.isProduct()) return;

        String sku = subscription.getSku();
        SyncResponse sub = subscriptions.get(sku);

        if (sub == null) {
            subscriptions.put(sku, subscription);
            Logger.i("Initial iOS sub item was stored. Sku: %s", subscription.getSku());
        } else {
            if (subscription.getExpiryTimeMillis() > sub.getExpiryTimeMillis()) {
                subscriptions.put(sku, subscription);
                Logger.i("iOS sub was overwritten. Sku: %s. Old exp: %s. New exp: %s",
                        subscription.getSku(), AppUtils.toDate(sub.getExpiryTimeMillis()), AppUtils.toDate(subscription.getExpiryTimeMillis()));
            }
        }
    }

    /**
     * After this, late callbacks are dropped and request cannot send again, because the client is
     * gone.
     */
    private void destroy() {
        callback = null;
        okHttpClient = null;
    }

    public interface IOSSyncCallback {
        void onResponse(List<SyncResponse> sub);

        void onEmpty();

        void onError();
    }

}
