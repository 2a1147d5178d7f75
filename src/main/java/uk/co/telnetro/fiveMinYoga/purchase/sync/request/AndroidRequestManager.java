/*
 * Validates a batch of stored purchases with a remote service through one asynchronous OkHttp
 * POST. sync builds a JSON body that splits the records into products and subscriptions and, in
 * the same pass, queues each request per type in requestMap. onResponse reads each reply array and
 * pairs entry i with the i-th queued request of that type. The callback then hears onResponse or
 * onError, and destroy drops the callback and the client, so an instance runs sync only once.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.SyncRequest;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.SyncResponse;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class AndroidRequestManager implements Callback {
    private static final Object REQUEST_TAG = "request";
    private static final String REQUEST_API = "https://purchase-sync.example/purchases/android";

    private static final String PACKAGE_NAME_KEY = "packageName";
    private static final String PACKAGE_NAME_VALUE = "uk.co.telnetro.fiveMinYoga";

    //request
    private static final String PRODUCT_ID_KEY = "productId";
    private static final String SUB_ID_KEY = "subscriptionId";
    private static final String TOKEN_KEY = "token";

    //response key
    private static final String PRODUCTS_KEY = "products";
    private static final String SUBS_KEY = "subscriptions";

    private OkHttpClient okHttpClient;

    private InAppSyncCallback callback;

    /**
     * The caller's records. Their count is what the parsed replies must match, and they are handed
     * back as given to either callback method.
     */
    private final List<PurchaseRecord> syncItems;

    /**
     * Maps each type string to the reply array holding its results. Iteration order between the
     * two types is unspecified, and each type is matched separately.
     */
    private final Map<String, String> responseMap = new HashMap<String, String>() {{
        put("inapp", PRODUCTS_KEY);
        put("subs", SUBS_KEY);
    }};

    /**
     * Per-type queues of requests in the order their JSON entries were written; onResponse relies
     * on that order to recover tokens and skus.
     */
    private final Map<String, LinkedList<SyncRequest>> requestMap = new LinkedHashMap<>();

    public AndroidRequestManager(List<PurchaseRecord> items, InAppSyncCallback callback) {
        this.okHttpClient = new OkHttpClient();
        this.syncItems = items;
        this.callback = callback;
    }

    public void sync() {
        Logger.i("Start request. Size: %d", syncItems.size());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PACKAGE_NAME_KEY, PACKAGE_NAME_VALUE);
            JSONArray products = new JSONArray();
            JSONArray subs = new JSONArray();

            List<SyncRequest> requests = new ArrayList<>();
            for (PurchaseRecord item : syncItems) {
                requests.add(new SyncRequest(item.getToken(), item.getProductId(), item.getType()));
            }

            for (SyncRequest item : requests) {
                JSONObject itemJson = new JSONObject();
                itemJson.put(TOKEN_KEY, item.token());

                // Only a type equal to inapp, ignoring case, is sent under productId in products.
                // Every other type, null included, is sent as a subscription.
                if ("inapp".equalsIgnoreCase(item.type())) {
                    itemJson.put(PRODUCT_ID_KEY, item.sku());
                    products.put(itemJson);
                } else {
                    itemJson.put(SUB_ID_KEY, item.sku());
                    subs.put(itemJson);
                }

                // Keyed by the raw type string, so replies are found only when it equals a
                // responseMap key exactly.
                LinkedList<SyncRequest> list = requestMap.get(item.type());
                if (list == null) {
                    list = new LinkedList<>();
                    requestMap.put(item.type(), list);
                }

                list.add(item);
            }

            // Empty arrays are left out, so a batch of only products sends no subscriptions key.
            if (products.length() > 0) {
                jsonObject.put(PRODUCTS_KEY, products);
            }

            if (subs.length() > 0) {
                jsonObject.put(SUBS_KEY, subs);
            }

            Logger.i("Request items: %d:%d", products.length(), subs.length());
            Logger.i("Request body: %s", jsonObject.toString());
        } catch (JSONException e) {
            Logger.e("Error building sync request. Msg: %s", e.getMessage());
        }

        RequestBody requestBody = RequestBody.create(Constants.JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(ServiceHosts.url(REQUEST_API))
                .tag(REQUEST_TAG)
                .post(requestBody)
                .build();

        // enqueue returns at once, and OkHttp calls onResponse or onFailure later on its own
        // background thread.
        okHttpClient.newCall(request).enqueue(this);
    }

    @Override
    public void onResponse(Response response) {
        try {
            String data = response.body().string();

            Logger.i("Response: %s", data);

            List<SyncResponse> parsed = new LinkedList<>();
            JSONObject responseJson = new JSONObject(data);

            for (Map.Entry<String, String> entry : responseMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // optJSONArray gives null when the key is absent, so a type with no results is
                // skipped.
                JSONArray subList = responseJson.optJSONArray(value);

                if (subList != null && subList.length() > 0) {
                    Logger.i("Response. Key: %s, Size: %d", value, subList.length());
                    List<SyncRequest> syncRequests = requestMap.get(key);

                    for (int i = 0; i < subList.length(); i++) {
                        JSONObject item = subList.getJSONObject(i);

                        if (syncRequests == null || syncRequests.isEmpty()) {
                            Logger.e("No sync items on list: %s", value);
                            continue;
                        }

                        // response item is matched to the request at the same index
                        SyncRequest requestModel = syncRequests.get(i);
                        // The type key becomes skuType, so isProduct and isSub work on these
                        // results.
                        parsed.add(SyncResponse.parse(item, requestModel.token(), requestModel.sku(), key));
                    }
                }
            }

            Logger.i("Response list: %d", parsed.size());

            // A count mismatch fails the whole batch. For example, 3 records sent and 2 entries
            // returned call onError with all 3 records.
            if (syncItems.size() != parsed.size()) {
                Logger.e("Mismatch in response: %d to %d", syncItems.size(), parsed.size());
                if (callback != null) callback.onError(syncItems);
                destroy();
                return;
            }

            if (callback != null) callback.onResponse(syncItems, parsed);
            destroy();
        } catch (Exception e) {
            // Any exception here, such as a body that is not a JSON object, reports the whole
            // batch as an error.
            Logger.e("Error parsing response. Mes: %s", e.getMessage());
            if (callback != null) callback.onError(syncItems);
            destroy();
        }
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // No reply was read, so the whole batch is reported as an error.
        Logger.e("In app request error: %s", e.getMessage());
        if (callback != null) callback.onError(syncItems);
        destroy();
    }

    /**
     * Clears the callback so later calls skip notification, and releases the client.
     */
    private void destroy() {
        callback = null;
        okHttpClient = null;
    }

    /**
     * One of these is called per completed request. onResponse gets the original records plus one
     * parsed result per record.
     */
    public interface InAppSyncCallback {
        void onResponse(List<PurchaseRecord> items, List<SyncResponse> list);

        void onError(List<PurchaseRecord> items);
    }
}
