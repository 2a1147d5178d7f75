/*
 * Keeps the local purchase database in step with a remote repository and with Android and Apple
 * verification requests. restorePurchases pulls remote purchases and an iOS receipt, stores the
 * receipt in preferences and writes the purchases locally. verifyPurchases picks the local records
 * due for a check and splits them into Android and iOS lists. When there is no network it marks
 * them offline; otherwise it runs both request managers and writes their results back through the
 * purchase repository. The receipt preference key is shared state: restorePurchases writes it,
 * verifyIOS reads it, and logoutCleanup clears it, so verifyIOS can only do remote work after a
 * restore has stored a receipt.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync;

import static uk.co.telnetro.fiveMinYoga.utils.AppUtils.assertMainThread;
import static uk.co.telnetro.fiveMinYoga.utils.AppUtils.isNetworkConnected;
import static uk.co.telnetro.fiveMinYoga.utils.AppUtils.toDate;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.RemotePurchase;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.SyncResponse;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.ValidPurchase;
import uk.co.telnetro.fiveMinYoga.purchase.sync.request.AndroidRequestManager;
import uk.co.telnetro.fiveMinYoga.purchase.sync.request.AppleRequestManager;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.ReceiptField;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.PurchaseUtils;

public class PurchaseSyncApiImpl implements PurchaseSyncApi {

    /**
     * Recheck window for iOS products: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms after purchase,
     * after which syncIOS makes the product permanent.
     */
    private static final long IOS_REFUND_AND_PENDING_TIMEOUT = 14 * 24 * 60 * 60 * 1000L; // 14 days
    /**
     * Android window of 48 × 60 × 60 × 1000 = 172,800,000 ms, used by syncAndroid both to decide
     * permanence and to schedule the next check of a new product.
     */
    private static final long REFUND_AND_PENDING_TIMEOUT = 48 * 60 * 60 * 1000L; // 2 days

    private final Context context;
    private final PreferenceApi preferenceApi;
    private final RemoteRepository remoteRepository;
    private final PurchaseRepository purchaseRepository;
    /**
     * Holds only the latest push subscription; each pushPurchases call overwrites it, so close
     * disposes only the most recent one.
     */
    private Disposable disposable;

    public PurchaseSyncApiImpl(
            Context context,
            PreferenceApi preferenceApi,
            RemoteRepository remoteRepository,
            PurchaseRepository purchaseRepository
    ) {
        this.context = context;
        this.preferenceApi = preferenceApi;
        this.remoteRepository = remoteRepository;
        this.purchaseRepository = purchaseRepository;
    }

    @Override
    public void pushPurchases(Purchase... purchases) {
        // With no purchases given the list stays null and is passed on to the remote repository as
        // is.
        List<PurchaseRecord> localItems = null;
        if (purchases != null && purchases.length > 0) {
            localItems = PurchaseUtils.asLocal(Arrays.asList(purchases));
        }
        // The result is only logged on the main thread; nothing is returned to the caller, and the
        // subscription lives until close or completion.
        disposable = remoteRepository.pushPurchases(localItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> Logger.i("Purchase push status: %s", success));
    }

    @Override
    public Single<Boolean> restorePurchases() {
        // zip waits for both remote fetches and fails if either fails; the pair is built with the
        // receipt first and the purchase list second.
        return Single.zip(
                remoteRepository.fetchPurchases(),
                remoteRepository.fetchReceipt(),
                (remotePurchases, receipt) -> new Pair<>(receipt, remotePurchases)
        ).flatMap(pair -> {
            // First clean receipt. Will be replaced in case exists
            preferenceApi.clear("uk.co.telnetro.fiveMinYoga.ios.receipt.key");
            ReceiptField receiptField = pair.getFirst();
            List<RemotePurchase> purchases = pair.getSecond();
            // Emits false only when both the remote list and the receipt are empty; a receipt
            // alone still yields true.
            if (purchases.isEmpty() && receiptField.isEmpty()) {
                Logger.i("Restore: Purchases & receipt is empty. Noting to restore.");
                return Single.just(false);
            }
            if (!receiptField.isEmpty()) {
                preferenceApi.putString("uk.co.telnetro.fiveMinYoga.ios.receipt.key", receiptField.getReceipt());
                Logger.i("Restore: iOS receipt stored locally.");
            }
            if (!purchases.isEmpty()) {
                // The database work runs inside create so it executes on the io scheduler rather
                // than in the flatMap caller.
                return Single.<Boolean>create(emitter -> {
                    // Remote purchases are converted and patched in before the query below, so the
                    // cleanup pass also sees the freshly restored rows.
                    purchaseRepository.patchWithIgnore(PurchaseUtils.asDraftSync(purchases));
                    List<PurchaseRecord> localPurchases = purchaseRepository.querySync(false, true, true);
                    List<PurchaseRecord> cleanUp = new ArrayList<>();
                    for (PurchaseRecord purchase : localPurchases) {
                        // Every iOS record is deleted here along with invalid ones; iOS rows are
                        // rebuilt later from the stored receipt by verifyIOS.
                        if (!purchase.isValid() || purchase.isIOS()) {
                            cleanUp.add(purchase);
                        }
                    }
                    if (!cleanUp.isEmpty()) {
                        Logger.i("Cleanup after restore: remove broken and ALL ios. Delete: %d", cleanUp.size());
                        // The update list is empty, so this bulkPatch only deletes.
                        purchaseRepository.bulkPatch(new ArrayList<>(), cleanUp);
                    }
                    emitter.onSuccess(true);
                }).subscribeOn(Schedulers.io());
            } else {
                return Single.just(true);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> verifyPurchases(boolean forceIOSRestore) {
        // collectVerification runs synchronously inside create and its two lists feed the rest of
        // the chain.
        return Single.<Pair<List<PurchaseRecord>, List<PurchaseRecord>>>create(emitter ->
                emitter.onSuccess(collectVerification())
        ).flatMap(pair -> {
            assertMainThread("flatMap");
            List<PurchaseRecord> verifyAndroid = pair.getFirst();
            List<PurchaseRecord> verifyIOS = pair.getSecond();
            // With forceIOSRestore set, verification continues even when no local record is due,
            // so iOS rows can be rebuilt from the stored receipt.
            if (verifyAndroid.isEmpty() && verifyIOS.isEmpty() && !forceIOSRestore) {
                Logger.i("No purchase items to verify. Force iOS: " + false);
                return Single.just(true);
            }
            Logger.i("Going to verify %d android items", verifyAndroid.size());
            Logger.i("Going to verify %d ios items", verifyIOS.size());
            // Offline path: no requests are made, verifyOffline updates only records whose next
            // sync time has passed, and the result is true.
            if (!isNetworkConnected(context)) {
                verifyOffline(verifyAndroid, false);
                verifyOffline(verifyIOS, true);
                return Single.just(true);
            }
            // Both managers report failure by emitting false rather than an error, so zip always
            // combines them; the result is true only when both succeeded.
            return Single.zip(
                    verifyAndroid(verifyAndroid),
                    verifyIOS(verifyIOS, forceIOSRestore),
                    (android, ios) -> {
                        Logger.i("Android & iOS verification completed. Android: [%s] | iOS: [%s]", android, ios);
                        return android && ios;
                    }
            );
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<ValidPurchase>> fetchValidPurchases() {
        // Each valid record maps to its product type with every dot removed, e.g. a type "a.b.c"
        // becomes the alias "abc", plus its verified and offline flags.
        return purchaseRepository.queryValid().map(purchases -> {
            List<ValidPurchase> alizes = new ArrayList<>();
            for (PurchaseRecord item : purchases) {
                String alias = PurchaseType.with(item.getProductId()).getType(context).replaceAll("\\.", "");
                alizes.add(new ValidPurchase(alias, item.isVerified(), item.isOffline()));
            }
            return alizes;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> logoutCleanup() {
        // Deletes synced records and the stored receipt; afterwards verifyIOS finds no receipt and
        // emits true without a request.
        return Single.<Boolean>create(emitter -> {
            purchaseRepository.deleteSync();
            preferenceApi.clear("uk.co.telnetro.fiveMinYoga.ios.receipt.key");
            Logger.i("Done. Synced purchases wiped up");
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void close() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private Pair<List<PurchaseRecord>, List<PurchaseRecord>> collectVerification() {
        assertMainThread();
        // These records are only logged; they take no part in the returned lists.
        List<PurchaseRecord> verifiedItems = purchaseRepository.querySync(true, true, true);
        for (PurchaseRecord item : verifiedItems) {
            Logger.i("%s permanent item: %s", item.getProductId(), item.isIOS() ? "iOS" : "Android");
        }
        Logger.i("Total permanent items: %d",verifiedItems.size());
        List<PurchaseRecord> androidItems = purchaseRepository.querySync(false, true, false);
        List<PurchaseRecord> iOSItems = purchaseRepository.querySync(false, false, true);
        // Empty lists let verifyPurchases return true at once unless an iOS restore is forced.
        if (androidItems.isEmpty() && iOSItems.isEmpty()) {
            Logger.i("No local DB items to verify.");
            return new Pair<>(new LinkedList<>(), new LinkedList<>());
        }
        List<PurchaseRecord> verifyAndroid = new ArrayList<>();
        List<PurchaseRecord> verifyIOS = new ArrayList<>();
        Logger.i("Common verity at: %s", toDate(System.currentTimeMillis()));
        for (PurchaseRecord item : androidItems) {
            handleVerification(item, verifyAndroid, false);
        }
        for (PurchaseRecord item : iOSItems) {
            handleVerification(item, verifyIOS, true);
        }
        return new Pair<>(verifyAndroid, verifyIOS);
    }

    /**
     * A record is queued when it is unverified, has no next sync time (0), has a next sync time
     * already past, or is marked offline; otherwise it is only logged. For example, a verified
     * online record with nextSync one hour ahead is skipped.
     */
    private void handleVerification(
            PurchaseRecord item,
            List<PurchaseRecord> verify,
            boolean ios
    ) {
        long nextSync = item.getNextSyncPeriod();
        if (!item.isVerified() || nextSync == 0 || nextSync < System.currentTimeMillis() || item.isOffline()) {
            verify.add(item);
            return;
        }
        Logger.i("%s: Skip local verification: %s. Next sync at: %s",
                ios ? "IOS" : "Android",
                item.getProductId(),
                toDate(nextSync)
        );
    }

    /**
     * An empty list emits true without a request. On response the matched records are updated or
     * deleted in one bulkPatch and true is emitted; on error the requested records go through
     * verifyOffline and false is emitted.
     */
    private Single<Boolean> verifyAndroid(List<PurchaseRecord> verifyAndroid) {
        return Single.<Boolean>create(emitter -> {
            assertMainThread("verifyAndroid");
            if (verifyAndroid.isEmpty()) {
                Logger.i("Nothing to verify for Android.");
                emitter.onSuccess(true);
                return;
            }
            new AndroidRequestManager(verifyAndroid, new AndroidRequestManager.InAppSyncCallback() {
                @Override
                public void onResponse(List<PurchaseRecord> requestList, List<SyncResponse> responseList) {
                    assertMainThread("AndroidRequestManager: onResponse");
                    Pair<List<PurchaseRecord>, List<PurchaseRecord>> pair = syncAndroid(requestList, responseList);
                    purchaseRepository.bulkPatch(pair.getFirst(), pair.getSecond());
                    Logger.i("Android verification completed successfully.");
                    emitter.onSuccess(true);
                }

                @Override
                public void onError(List<PurchaseRecord> requestList) {
                    assertMainThread("AndroidRequestManager: onError");
                    verifyOffline(requestList, false);
                    emitter.onSuccess(false);
                }
            }).sync();

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Matches each response to its requested local record and sorts the results into an update
     * list and a delete list for bulkPatch; responses with no matching record are skipped.
     */
    private Pair<List<PurchaseRecord>, List<PurchaseRecord>> syncAndroid(
            List<PurchaseRecord> requestList,
            List<SyncResponse> responseList
    ) {
        Logger.i("Sync remote responses with local DB");
        List<PurchaseRecord> toUpdate = new ArrayList<>();
        List<PurchaseRecord> toDelete = new ArrayList<>();
        for (SyncResponse response : responseList) {
            PurchaseRecord local = PurchaseUtils.find(response, requestList);
            if (local == null) {
                Logger.e("Very odd! Sync item was not found in local.");
                continue;
            }
            // A failed response deletes the local record rather than leaving it for another
            // attempt.
            if (response.isFailed()) {
                Logger.e("Item has failed. Code: %d. Message: %s", response.getStatusCode(), response.getStatusMessage());
                toDelete.add(local);
                continue;
            }
            final int state = response.getAcknowledgementState();
            // Unacknowledged items are passed to PurchaseUtils.drop but added to neither list, so
            // the bulkPatch that follows neither updates nor deletes them.
            if (state != Purchase.PurchaseState.PURCHASED) {
                PurchaseUtils.drop(local, "Not acknowledged.");
                Logger.e("Item was not acknowledged. Code: %d.", state);
                continue;
            }
            long now = System.currentTimeMillis();
            local.setOffline(false);
            // Subscriptions take their start and expiry times from the response before the expiry
            // check, so both are set even on records that end up deleted.
            if (response.isSub()) {
                long endTime = response.getExpiryTimeMillis();
                local.setStartTime(response.getStartTimeMillis());
                local.setExpiryTime(endTime);
                // User cancelled subscription and now passed the expiry time. Must be deleted
                if (!response.isAutoRenewing() && endTime <= now) {
                    PurchaseUtils.drop(local, "Deleting. Cancelled and time passed. Expired: " + toDate(endTime));
                    toDelete.add(local);
                    continue;
                }
                local.setVerified(true);
                // The next check is set to the expiry time, so handleVerification queues the
                // subscription again once it ends.
                local.setNextSyncPeriod(endTime);
                local.setAutoRenewing(response.isAutoRenewing());
                Logger.i("Subscription: %s. Renewing: %s. Next sync: %s", response.getSku(), response.isAutoRenewing(), toDate(endTime));
                toUpdate.add(local);
            } else if (response.isProduct()) {
                // Products not in the purchased state are deleted; every other product lands in
                // toUpdate.
                long purchaseTime = response.getPurchaseTimeMillis();
                local.setPurchaseTime(purchaseTime);
                int purchaseState = response.getPurchaseState();
                long nextSyncPeriod = local.getNextSyncPeriod();
                // 0 means purchased
                if (purchaseState != 0) {
                    PurchaseUtils.drop(local, "Not purchased. Deleting...");
                    toDelete.add(local);
                    continue;
                }
                // Example: bought 3 days ago, 72 h exceeds 48 h, so the product becomes permanent.
                // Bought 1 hour ago with nextSync 0, it is marked verified and rechecked 48 h from
                // now. Bought 1 hour ago with nextSync already set, it becomes permanent on this
                // second check.
                if (now - purchaseTime > REFUND_AND_PENDING_TIMEOUT) {
                    PurchaseUtils.permanent(local, "time: " + toDate(purchaseTime));
                } else if (nextSyncPeriod > 0) {
                    PurchaseUtils.permanent(local, "sync");
                } else if (nextSyncPeriod == 0) {
                    long scheduleAt = now + REFUND_AND_PENDING_TIMEOUT;
                    local.setVerified(true);
                    local.setNextSyncPeriod(scheduleAt);
                    Logger.i("Product put on validate: %s. Next: %s", local.getProductId(), toDate(scheduleAt));
                }
                toUpdate.add(local);
            } else Logger.e("Unknown productId type: %s", response.getSku());
        }
        Logger.i("To update: %d", toUpdate.size());
        Logger.i("To delete: %d", toDelete.size());
        return new Pair<>(toUpdate, toDelete);
    }

    /**
     * Without a stored receipt it emits true and leaves local iOS rows alone. With a receipt it
     * deletes all local iOS rows before the request, so the response alone decides which iOS rows
     * exist afterwards. An error emits false and is not retried here.
     */
    private Single<Boolean> verifyIOS(List<PurchaseRecord> verifyIOS, boolean forceIOSRestore) {
        return Single.<Boolean>create(emitter -> {
            assertMainThread("verifyIOS");
            // forceIOSRestore lets the request run even when no local iOS record is due, as long
            // as a receipt is stored.
            if (verifyIOS.isEmpty() && !forceIOSRestore) {
                Logger.i("Nothing to verify for iOS. Force: " + false);
                emitter.onSuccess(true);
                return;
            }
            String receipt = preferenceApi.getString("uk.co.telnetro.fiveMinYoga.ios.receipt.key", null);
            if (TextUtils.isEmpty(receipt)) {
                Logger.i("Nothing to verify for iOS. Null receipt");
                emitter.onSuccess(true);
                return;
            }
            Logger.i("Initiate ios sync request with stored receipt");
            purchaseRepository.deleteIOS();
            new AppleRequestManager(receipt, new AppleRequestManager.IOSSyncCallback() {
                @Override
                public void onResponse(List<SyncResponse> responseList) {
                    List<PurchaseRecord> items = syncIOS(responseList);
                    purchaseRepository.patch(items);
                    Logger.i("IOS verification completed successfully.");
                    emitter.onSuccess(true);
                }

                @Override
                public void onEmpty() {
                    // An empty answer emits true without writing anything, so the iOS rows deleted
                    // above stay gone.
                    emitter.onSuccess(true);
                }

                @Override
                public void onError() {
                    emitter.onSuccess(false);
                }
            }).sync();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds a fresh iOS record for each response. Expired subscriptions are dropped, while active
     * ones are verified and marked auto-renewing. Products are made permanent or scheduled for a
     * recheck. Only records that do not already match a stored row are returned.
     */
    private List<PurchaseRecord> syncIOS(List<SyncResponse> responseList) {
        // Active iOS purchases built from the remote responses
        List<PurchaseRecord> add = new ArrayList<>();
        for (SyncResponse item : responseList) {
            long now = System.currentTimeMillis();
            PurchaseRecord local = new PurchaseRecord();
            local.setIOS(true);
            local.setProductId(item.getSku());
            local.setType(item.getSkuType());
            // The purchase time in milliseconds, as text, serves as the record's token.
            local.setToken(String.valueOf(item.getPurchaseTimeMillis()));
            if (item.isSub()) {
                local.setStartTime(item.getStartTimeMillis());
                local.setExpiryTime(item.getExpiryTimeMillis());
                final long expiry = local.getExpiryTime();
                // Skip expired subscriptions
                if (expiry < now) {
                    Logger.i("Skip IOS sub expired: %s, Exp: %s", local.getProductId(), toDate(expiry));
                    continue;
                }
                local.setVerified(true);
                // Active iOS subscriptions are always marked auto-renewing, whatever the response
                // says.
                local.setAutoRenewing(true);
                local.setNextSyncPeriod(expiry + 60000); // + 1min to ensure we're checking after exp.
                add.add(local);
                Logger.i("Add IOS sub active. Awaiting next sync: %s. At: %s",
                        local.getProductId(),
                        toDate(expiry)
                );
                continue;
            }
            local.setVerified(true);
            local.setPurchaseTime(item.getPurchaseTimeMillis());
            // Past the refund window the product becomes permanent, otherwise re-check when it ends
            long purchaseTime = local.getPurchaseTime();
            // Example: bought 20 days ago, past 14 days, so it becomes permanent with nextSync 0.
            // Bought 3 days ago, nextSync becomes purchaseTime + 14 days, which is 11 days from
            // now.
            if (now - purchaseTime > IOS_REFUND_AND_PENDING_TIMEOUT) {
                local.setNextSyncPeriod(0);
                local.setPermanent(true);
                Logger.i("IOS purchase got permanent: %s", local.getProductId());
            } else {
                long nextPeriod = local.getPurchaseTime() + IOS_REFUND_AND_PENDING_TIMEOUT;
                Logger.i("Schedule IOS purchase verification required. ProductId: %s. Next: %s",
                        local.getProductId(),
                        toDate(nextPeriod)
                );
                local.setNextSyncPeriod(nextPeriod);
            }
            add.add(local);
        }
        Logger.i("IOS Verified active: %d.", add.size());
        // New records are compared with stored ones through compareForEquality, and only those
        // without a match are returned, so patch does not add duplicates of them.
        List<PurchaseRecord> updateLocal = purchaseRepository.querySync(true, false, true);
        List<PurchaseRecord> addLocal = new ArrayList<>();
        for (PurchaseRecord purchaseRecord : add) {
            boolean exist = false;
            for (PurchaseRecord localItem : updateLocal) {
                if (localItem.compareForEquality(purchaseRecord)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) addLocal.add(purchaseRecord);
        }
        return addLocal;
    }

    /**
     * Only records whose next sync time has passed are changed. Products become unverified, and
     * subscriptions stay verified only while their expiry is in the future. Each changed record is
     * marked offline with nextSync 0, so handleVerification queues it again on the next run.
     * Example: a subscription expiring tomorrow stays verified offline, while a product becomes
     * unverified.
     */
    private void verifyOffline(List<PurchaseRecord> verifyList, boolean ios) {
        assertMainThread("verifyOffline");
        if (verifyList.isEmpty()) return;
        String type = ios ? "IOS" : "Android";
        long now = System.currentTimeMillis();
        Logger.i("%s:OFFLINE: Going to verify %d items. Current time: %s", type, verifyList.size(), toDate(now));
        List<PurchaseRecord> topUpdate = new ArrayList<>();
        for (PurchaseRecord item : verifyList) {
            if (item.getNextSyncPeriod() < now) {
                item.setVerified(!item.isProduct() && item.getExpiryTime() > now);
                item.setOffline(true);
                item.setNextSyncPeriod(0);
                Logger.i("%s:OFFLINE: Check: %s, Verified: %s", type, item.getProductId(), item.isVerified());
                if (item.isSubscription()) {
                    Logger.i("%s:OFFLINE: Exp.: %s", type, toDate(item.getExpiryTime()));
                }
                topUpdate.add(item);
            }
        }
        // The delete list is empty, so this only updates; it is called even when no record was
        // due.
        purchaseRepository.bulkPatch(topUpdate, new LinkedList<>());
    }
}
