/*
 * Declares the store of purchase records: a live stream and an asynchronous cleanup and query that
 * return Rx types, plus plain calls that query, insert, update and delete records directly, and
 * one that stores purchases from the billing library.
 */
package uk.co.telnetro.fiveMinYoga.repositories.purchase;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;

public interface PurchaseRepository {

    Flowable<List<PurchaseRecord>> listen();

    Completable cleanBillingLocal();

    Single<List<PurchaseRecord>> queryValid();

    List<PurchaseRecord> querySync(boolean onlyPermanent, boolean androidPlatform, boolean iosPlatform);

    void patch(List<PurchaseRecord> purchases);

    void bulkPatch(List<PurchaseRecord> records, List<PurchaseRecord> deleteRecords);

    void patchWithIgnore(List<PurchaseRecord> purchases);

    void deleteIOS();

    void deleteSync();

    void patchBillingPurchases(List<Purchase> billingResults);
}
