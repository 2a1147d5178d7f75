/*
 * Implements the purchase store on top of a PurchaseDao. The Rx-returning methods move DAO work to
 * the io scheduler and run it only when subscribed. The plain methods call the DAO on the caller's
 * thread and log row counts read before and after each change, showing how many rows were added,
 * ignored or removed. patchBillingPurchases converts billing results and subscribes by itself,
 * returning before the insert finishes.
 */
package uk.co.telnetro.fiveMinYoga.repositories.purchase;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.PurchaseUtils;

public class PurchaseRepositoryImpl implements PurchaseRepository {

    private final PurchaseDao purchaseDao;

    @Inject
    public PurchaseRepositoryImpl(PurchaseDao purchaseDao) {
        this.purchaseDao = purchaseDao;
    }

    @Override
    public Flowable<List<PurchaseRecord>> listen() {
        Logger.i("Purchase listener attached.");
        // Emits whatever the DAO stream emits, subscribed on an io thread.
        return purchaseDao.listenPurchases()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable cleanBillingLocal() {
        return purchaseDao.deleteBillingLocal()
                .doOnComplete(() -> {
                    Logger.i("Billing local results cleanup completed. Count: %d",
                            purchaseDao.count());
                }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<PurchaseRecord>> queryValid() {
        // Nothing runs until subscription; the query then executes on an io thread and its list is
        // emitted as the single value.
        return Single.create((SingleEmitter<List<PurchaseRecord>> emitter) -> {
            AppUtils.assertMainThread("queryValid");
            List<PurchaseRecord> purchases = purchaseDao.queryVerifiedOrOffline();
            Logger.i("Valid sync purchases query: %d.", purchases.size());
            emitter.onSuccess(purchases);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public List<PurchaseRecord> querySync(boolean onlyPermanent, boolean androidPlatform, boolean iOsPlatform) {
        AppUtils.assertMainThread("querySync");
        // Android records come before iOS ones, and with both flags false the list is empty. The
        // second DAO argument selects the iOS set.
        List<PurchaseRecord> results = new LinkedList<>();
        if (androidPlatform) {
            results.addAll(purchaseDao.query(onlyPermanent, false));
        }
        if (iOsPlatform) {
            results.addAll(purchaseDao.query(onlyPermanent, true));
        }
        return results;
    }

    @Override
    public void patch(List<PurchaseRecord> records) {
        AppUtils.assertMainThread("patch");
        int countBefore = purchaseDao.count();
        long[] inserted = purchaseDao.insertDirect(records);
        int countAfter = purchaseDao.count();
        // Rows the insert did not add: with 10 rows before, 5 records and 13 after, ignored is 10
        // + 5 - 13 = 2.
        int ignored = countBefore + records.size() - countAfter;
        Logger.i("Patch inserted [%d] purchases. Before: [%d] | After: [%d] | Inserted: [%d] | Ignored: [%d]",
                records.size(), countBefore, countAfter, inserted.length, ignored);
    }

    @Override
    public void patchWithIgnore(List<PurchaseRecord> records) {
        AppUtils.assertMainThread("patchWithIgnore");
        int countBefore = purchaseDao.count();
        // Same counting as patch; only the DAO insert method differs.
        long[] inserted = purchaseDao.insertWithIgnore(records);
        int countAfter = purchaseDao.count();
        int ignored = countBefore + records.size() - countAfter;
        Logger.i("Patched [%d] purchases. Before: [%d] | After: [%d] | Inserted: [%d] | Ignored: [%d]",
                records.size(), countBefore, countAfter, inserted.length, ignored);
    }

    @Override
    public void bulkPatch(List<PurchaseRecord> updateRecords, List<PurchaseRecord> deleteRecords) {
        AppUtils.assertMainThread("bulkPatch");
        int countBefore = purchaseDao.count();

        purchaseDao.updateDirect(updateRecords);
        // Updates leave the row count unchanged, so the expected count after this call is the
        // count before minus the deleted records: 20 before and 3 deletions give 17.
        purchaseDao.deleteDirect(deleteRecords);

        int countAfter = purchaseDao.count();
        Logger.i("Bulk patch purchases. Updated [%d]. Before: [%d] | After: [%d] | Exp: [%d] | Deleted [%d]",
                updateRecords.size(), countBefore, countAfter, countBefore - deleteRecords.size(),
                deleteRecords.size());
    }

    @Override
    public void deleteIOS() {
        AppUtils.assertMainThread("deleteIOS");
        purchaseDao.deleteIOS();
        // The logged total is read after the delete, so it shows the iOS records that remain.
        Logger.i("Delete iOS records completed. Total: %d", purchaseDao.countIOS());
    }

    @Override
    public void deleteSync() {
        AppUtils.assertMainThread("deleteSync");
        purchaseDao.deleteSync();
        // Likewise logs the sync records left after deletion.
        Logger.i("Delete sync records completed. Total: %d", purchaseDao.countSync());
    }

    @Override
    public void patchBillingPurchases(List<Purchase> billingResults) {
        // The subscription is not returned to the caller, so this method returns before the insert
        // ends, and its success or failure reaches only the log.
        purchaseDao.insert(PurchaseUtils.asLocal(billingResults))
                .subscribeOn(Schedulers.io())
                .subscribe(new MaybeObserver<Long[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long[] longs) {
                        Logger.i("Purchases were inserted. Total: %d", longs.length);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("Error inserting purchases. Error: %s", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
