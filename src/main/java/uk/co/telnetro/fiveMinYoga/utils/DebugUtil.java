/*
 * Supports purchase debugging with a flag check and a factory that builds a billing-library
 * Purchase from a fixed JSON template.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;

/** Global debug manager */
public final class DebugUtil {

    public static boolean debugPurchases(PreferenceApi preferenceApi) {
        preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.purchases", false);
        // Returns false whatever the stored preference holds.
        return false;
    }

    /**
     * The JSON carries the type's active product id and the current time as purchaseTime; if the
     * library rejects it with JSONException, null is returned.
     */
    public static Purchase getDebugPurchase(PurchaseType type) {
        try {
            return new Purchase("{\"orderId\":\"GPA.3316-6457-8035-36843\","
                    + "\"packageName\":\"uk.co.serenity.guided.meditation\","
                    + "\"productId\":\"" + type.getActiveProduct() + "\","
                    + "\"purchaseTime\":" + System.currentTimeMillis() + ","
                    + "\"purchaseState\":0,"
                    + "\"purchaseToken\":\"??????\","
                    + "\"autoRenewing\": true,"
                    + "\"acknowledged\":true}", "????");
        } catch (JSONException e) {
            return null;
        }
    }

}
