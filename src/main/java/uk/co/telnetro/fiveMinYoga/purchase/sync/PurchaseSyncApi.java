/*
 * Declares the purchase sync operations: push store purchases, restore and verify records against
 * remote and store services, list valid purchases, wipe synced data on logout, and release
 * resources.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.purchase.sync.model.ValidPurchase;

public interface PurchaseSyncApi {

    void pushPurchases(Purchase... purchases);

    Single<Boolean> restorePurchases();

    Single<Boolean> verifyPurchases(boolean forceIOSRestore);

    Single<List<ValidPurchase>> fetchValidPurchases();

    Single<Boolean> logoutCleanup();

    void close();
}
