/*
 * Converts billing-library purchases and RemotePurchase entries into PurchaseRecord objects, finds
 * a record by token, marks records as permanently verified or dropped, and checks whether a type
 * list holds one whose isSub() is true.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import com.android.billingclient.api.Purchase;

import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.RemotePurchase;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.SyncResponse;

public final class PurchaseUtils {

    public static List<PurchaseRecord> asLocal(List<Purchase> purchases) {
        List<PurchaseRecord> sync = new LinkedList<>();
        for (Purchase purchase : purchases) {
            // Only the first product id of each purchase is used; a purchase with no products
            // would throw here.
            String productId = purchase.getProducts().get(0);
            PurchaseRecord item = new PurchaseRecord();
            item.setPurchaseTime(purchase.getPurchaseTime());
            item.setType(PurchaseType.defineType(productId));
            item.setProductId(productId);
            item.setToken(purchase.getPurchaseToken());
            item.setAutoRenewing(purchase.isAutoRenewing());
            // Marked local to set it apart from records built by asDraftSync.
            item.setLocal(true);
            sync.add(item);
        }
        return sync;
    }

    public static List<PurchaseRecord> asDraftSync(List<RemotePurchase> result) {
        List<PurchaseRecord> sync = new LinkedList<>();
        for (RemotePurchase remote : result) {
            String productId = remote.getProductId();
            PurchaseRecord item = new PurchaseRecord();
            // Remote entries start with every time and the sync period at zero and every flag
            // false; only the product id, derived type and token come from the RemotePurchase.
            item.setPurchaseTime(0L);
            item.setType(PurchaseType.defineType(productId));
            item.setProductId(productId);
            item.setToken(remote.getToken());
            item.setAutoRenewing(false);
            item.setLocal(false);
            item.setVerified(false);
            item.setIOS(false);
            item.setOffline(false);
            item.setStartTime(0L);
            item.setExpiryTime(0L);
            item.setNextSyncPeriod(0L);
            sync.add(item);
        }
        return sync;
    }

    public static PurchaseRecord find(SyncResponse response, List<PurchaseRecord> syncList) {
        for (PurchaseRecord record : syncList) {
            // Tokens are compared ignoring case and the first match wins; a record with a null
            // token would throw.
            if (record.getToken().equalsIgnoreCase(response.getToken())) {
                return record;
            }
        }
        return null;
    }

    public static void permanent(PurchaseRecord record, String cause) {
        record.setVerified(true);
        record.setPermanent(true);
        // Both permanent and drop reset the next sync period to 0 and log the given cause.
        record.setNextSyncPeriod(0L);
        Logger.i("Permanent verified with %s", cause);
    }

    public static void drop(PurchaseRecord record, String cause) {
        // Unlike permanent, this leaves the permanent flag untouched and turns off auto-renewal.
        record.setVerified(false);
        record.setAutoRenewing(false);
        record.setNextSyncPeriod(0L);
        Logger.i("Drop item: %s. Type: %s. Reason: %s",
                record.getProductId(),
                record.getType(),
                cause);
    }

    public static boolean containsSub(List<PurchaseType> purchases) {
        for (PurchaseType purchase : purchases) {
            // Returns on the first type whose isSub() is true; an empty list gives false.
            if (purchase.isSub()) {
                return true;
            }
        }
        return false;
    }
}
