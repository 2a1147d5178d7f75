/*
 * Mirrors the user's data to Firestore under a per-user document in the Users collection, with
 * Results and Purchases subcollections beneath it, and reads it back. Write methods first check
 * sign-in through isUnavailable; fetchConcession, deleteData, fetchPurchases and fetchReceipt do
 * not. Firestore failures are logged and turned into false, an empty list or a default entity
 * instead of an RxJava error. syncResults uploads local Results in one batch, downloads the whole
 * remote subcollection and inserts it into Room. pushPurchases merges local and new purchase
 * records, drops those already stored remotely and batch-writes the rest.
 */
package uk.co.telnetro.fiveMinYoga.repositories.remote;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.RemotePurchase;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.ConcessionField;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.EmailField;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.ReceiptField;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class RemoteRepositoryImpl implements RemoteRepository {

    /**
     * Path segments and a field name; documents live at Users/{userId},
     * Users/{userId}/Results/{timestamp} and Users/{userId}/Purchases/{autoId}.
     */
    private static final String USERS_COLLECTION = "Users";
    private static final String RESULTS_COLLECTION = "Results";
    private static final String PURCHASES_COLLECTION = "Purchases";
    private static final String RECEIPT_FIELD = "IOS_IN_APP_RECEIPT_DATA";

    private final AccountApi accountApi;
    private final ResultDao resultDao;
    private final PurchaseDao purchaseDao;
    private final FirebaseFirestore firestore;

    @Inject
    public RemoteRepositoryImpl(AccountApi accountApi, ResultDao resultDao, PurchaseDao purchaseDao) {
        this.accountApi = accountApi;
        this.resultDao = resultDao;
        this.purchaseDao = purchaseDao;
        // Offline persistence lets writes queue locally and reads fall back to the cache.
        // Firestore accepts new settings only before the shared instance is first used, so this
        // constructor must run before other code touches it.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build();
        firestore = FirebaseFirestore.getInstance();
        firestore.setFirestoreSettings(settings);
    }

    @Override
    public Single<Boolean> saveEmail() {
        // Signed out, the method emits false without touching Firestore.
        if (isUnavailable()) {
            return Single.just(false);
        }
        // Single.create defers the work, so the email and user id are read at subscription time,
        // not when the Single is built.
        return Single.create(emitter -> {
            String email = accountApi.getEmail();
            // Merge keeps fields written by other methods, such as the concession, on the same
            // document.
            firestore.collection(USERS_COLLECTION)
                    .document(accountApi.getUserId())
                    .set(new EmailField(email), SetOptions.merge())
                    .addOnSuccessListener(v -> emitter.onSuccess(true))
                    .addOnFailureListener(e -> {
                        Logger.i("Failed to set email address. Error: %s", e.getMessage());
                        emitter.onSuccess(false);
                    });
        });
    }

    @Override
    public Single<Boolean> saveConcession(ConcessionField concessionField) {
        if (isUnavailable()) {
            return Single.just(false);
        }
        // Merge writes only the concession's fields and leaves the email and any other fields on
        // the user document in place.
        return Single.create(emitter -> firestore.collection(USERS_COLLECTION)
                .document(accountApi.getUserId())
                .set(concessionField, SetOptions.merge())
                .addOnSuccessListener(v -> emitter.onSuccess(true))
                .addOnFailureListener(e -> {
                    Logger.i("Failed to set concession. Error: %s", e.getMessage());
                    emitter.onSuccess(false);
                }));
    }

    @Override
    public Single<ConcessionField> fetchConcession() {
        // There is no sign-in check here, so this relies on accountApi.getUserId() returning a
        // usable id at subscription time.
        return Single.create(emitter -> firestore.collection(USERS_COLLECTION)
                .document(accountApi.getUserId())
                .get()
                .addOnSuccessListener(snapshot -> {
                    // A missing user document, like a failed read below, yields an empty
                    // ConcessionField, so callers never see an error.
                    if (snapshot != null && snapshot.exists()) {
                        emitter.onSuccess(snapshot.toObject(ConcessionField.class));
                    } else {
                        emitter.onSuccess(new ConcessionField());
                    }
                })
                .addOnFailureListener(e -> {
                    Logger.i("Failed to fetch concession. Error: %s", e.getMessage());
                    emitter.onSuccess(new ConcessionField());
                }));
    }

    @Override
    public Single<Boolean> addResult(Result result) {
        if (isUnavailable()) {
            return Single.just(false);
        }
        // The document id is the result's timestamp, e.g. timestamp 12345 writes document "12345";
        // a second result with the same timestamp overwrites the first.
        return Single.create(emitter -> resultsCollection()
                .document(String.valueOf(result.getTimestamp()))
                .set(result)
                .addOnSuccessListener(v -> {
                    emitter.onSuccess(true);
                    Logger.i("Result has been recorded. ID: %d", result.getTimestamp());
                })
                .addOnFailureListener(e -> {
                    emitter.onSuccess(false);
                    Logger.i("Failed to record an result. Error: %s", e.getMessage());
                }));
    }

    @Override
    public Observable<Boolean> syncResults() {
        if (isUnavailable()) {
            // Signed out, it emits true without reading or writing anything.
            return Observable.just(true);
        }
        return Observable.<Boolean>create(emitter -> {
            // Reading the local entities.
            final List<Result> localResult = resultDao.getResults();
            Logger.i("(1/2) Obtained [%d] results to be batch updated.", localResult.size());

            final WriteBatch batch = firestore.batch();
            for (Result result : localResult) {
                if (result == null) {
                    continue;
                }
                // The same correction is applied before upload and again after download, so local
                // and remote copies go through identical handling.
                DatabaseUtils.correctMissingMaster(result);
                // Using the timestamp as the id makes the upload idempotent: re-syncing overwrites
                // the same documents instead of adding duplicates.
                batch.set(resultsCollection().document(String.valueOf(result.getTimestamp())), result);
            }
            // A batch commits all writes or none. On failure the chain still emits false and goes
            // on to download.
            batch.commit()
                    .addOnSuccessListener(v -> emitter.onNext(true))
                    .addOnFailureListener(e -> {
                        Logger.e("(1/2) Failed to batch update [%d] results. Error: %s", localResult.size(), e.getMessage());
                        emitter.onNext(false);
                    });
        }).flatMap(b -> {
            Logger.i("(1/2) Results were pushed up to the remote: %s. Await feedback...", b);
            return Observable.<List<Result>>create(emitter -> resultsCollection()
                    .get()
                    .addOnSuccessListener(snapshot -> {
                        // A null or empty snapshot and a failed read both produce an empty list,
                        // so nothing is inserted in those cases.
                        if (snapshot != null && !snapshot.isEmpty()) {
                            final List<DocumentSnapshot> snapshotList = snapshot.getDocuments();
                            Logger.i("(2/2) Snapshot data received: [%d]", snapshotList.size());

                            final List<Result> list = new LinkedList<>();
                            for (DocumentSnapshot s : snapshotList) {
                                final Result result = s.toObject(Result.class);
                                if (result == null) {
                                    continue;
                                }
                                DatabaseUtils.correctMissingMaster(result);
                                list.add(result);
                            }
                            emitter.onNext(list);
                        } else {
                            Logger.i("(2/2) Empty snapshot received.");
                            emitter.onNext(new LinkedList<>());
                        }
                    }).addOnFailureListener(e -> {
                        Logger.e("(2/2) Snapshot event error: %s", e.getMessage());
                        emitter.onNext(new LinkedList<>());
                    }));
        }).flatMap(list -> {
            Logger.i("(2/2) Remote Results obtained: [%d]", list.size());
            // Firestore task listeners run on the Android main thread by default, so this inner
            // subscribeOn moves the Room insert onto the io scheduler.
            return Observable.<Boolean>create(emitter -> {
                resultDao.insert(list);
                Logger.i("(2/2) Results inserted. Final Count: [%d]", resultDao.count());
                emitter.onNext(true);
            }).subscribeOn(Schedulers.io());
        }).subscribeOn(Schedulers.io());
    }


    @Override
    public Single<Boolean> deleteData() {
        // Remote result documents are located by the timestamps of the local results, so the batch
        // covers only ids present in the Room table.
        return Single.create(emitter -> {
            String userId = accountApi.getUserId();
            final List<Result> localResults = resultDao.getResults();
            Logger.i("Going to delete %d results...", localResults.size());

            final WriteBatch batch = firestore.batch();

            // Deleting a Firestore document does not delete its subcollections, so each result
            // document is deleted explicitly before the parent.
            for (Result res : localResults) {
                // Remove remote Results.
                batch.delete(firestore.collection(USERS_COLLECTION)
                        .document(userId)
                        .collection(RESULTS_COLLECTION)
                        .document(String.valueOf(res.getTimestamp())));
            }

            // Remove user's top level document.
            batch.delete(firestore.collection(USERS_COLLECTION).document(userId));

            // Committing the change.
            batch.commit()
                    .addOnSuccessListener(v -> {
                        Logger.i("All data has been deleted");
                        emitter.onSuccess(true);
                    })
                    .addOnFailureListener(e -> {
                        Logger.i("Failed to delete all data. Error: %s", e.getMessage());
                        emitter.onSuccess(false);
                    });
        });
    }

    @Override
    public Single<Boolean> pushPurchases(List<PurchaseRecord> newRecords) {
        if (isUnavailable()) {
            return Single.just(true);
        }
        // The HashSet removes duplicates between local and new records using PurchaseRecord's
        // equals and hashCode.
        return purchaseDao.queryBillingLocal().flatMap(localRecords -> {
            final HashSet<PurchaseRecord> uniqueRecords = new HashSet<>(localRecords);
            // A null or empty newRecords is allowed and just means only local records are
            // considered.
            if (newRecords != null && !newRecords.isEmpty()) {
                uniqueRecords.addAll(newRecords);
            }
            // With nothing local, the method emits true without any network call.
            if (uniqueRecords.isEmpty()) {
                Logger.i("No local purchases to initiate a push.");
                return Single.just(true);

            }

            // fetchPurchases emits an empty list on failure, so in that case every unique record
            // counts as new here.
            return fetchPurchases().flatMap(remoteRecords -> {
                final List<RemotePurchase> list = new LinkedList<>();
                for (PurchaseRecord r : uniqueRecords) {
                    final RemotePurchase remotePurchase = RemotePurchase.toRemote(r);
                    // Matching relies on RemotePurchase equality against each fetched record, e.g.
                    // 3 local records of which 1 is already remote leaves 2 to push.
                    if (!remoteRecords.contains(remotePurchase)) {
                        list.add(remotePurchase);
                    }
                }
                if (list.isEmpty()) {
                    Logger.i("No new local purchases to push.");
                    return Single.just(true);
                }
                return Single.<Boolean>create(emitter -> {
                    Logger.i("Going to push %d new unique remote purchases", list.size());
                    final WriteBatch batch = firestore.batch();
                    for (RemotePurchase p : list) {
                        batch.set(purchasesCollection().document(), p);
                    }
                    batch.commit()
                            .addOnSuccessListener(v -> {
                                // The total is the new count plus the remote count fetched
                                // earlier, e.g. 2 new and 5 remote logs Total: 7.
                                Logger.i("Remote purchases were synchronized. New: %d | Total: %d",
                                        list.size(), list.size() + remoteRecords.size());
                                emitter.onSuccess(true);
                            }).addOnFailureListener(e -> {
                        Logger.i("Failed to push remote purchases. Error: %s",
                                e.getMessage());
                        emitter.onSuccess(false);
                    });
                });
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<RemotePurchase>> fetchPurchases() {
        // There is no sign-in check; an empty snapshot, a failed read and documents that fail to
        // map all leave the list shorter or empty rather than erroring.
        return Single.create(emitter -> purchasesCollection()
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot != null && !snapshot.isEmpty()) {
                        final List<DocumentSnapshot> snapshotList = snapshot.getDocuments();
                        Logger.i("Purchases snapshot data received: [%d]", snapshotList.size());

                        final List<RemotePurchase> list = new LinkedList<>();
                        for (DocumentSnapshot s : snapshotList) {
                            final RemotePurchase purchase = s.toObject(RemotePurchase.class);
                            if (purchase == null) {
                                continue;
                            }
                            list.add(purchase);
                        }
                        emitter.onSuccess(list);
                    } else {
                        Logger.i("Empty purchases snapshot received.");
                        emitter.onSuccess(new LinkedList<>());
                    }
                }).addOnFailureListener(e -> {
                    Logger.e("Purchase snapshot event error: %s", e.getMessage());
                    emitter.onSuccess(new LinkedList<>());
                }));
    }

    @Override
    public Single<ReceiptField> fetchReceipt() {
        return Single.create(e -> firestore.collection(USERS_COLLECTION)
                .document(accountApi.getUserId())
                .get()
                .addOnSuccessListener(snapshot -> {
                    // The field is checked for presence first, so a user document without a
                    // receipt yields an empty ReceiptField.
                    if (snapshot != null && snapshot.exists() && snapshot.get(RECEIPT_FIELD) != null) {
                        String receipt = snapshot.get(RECEIPT_FIELD, String.class);
                        // The typed get may still return null, in which case length 0 is logged
                        // and the ReceiptField carries null.
                        Logger.i("iOS receipt retrieved. Length: %d", receipt != null ? receipt.length() : 0);
                        e.onSuccess(new ReceiptField(receipt));
                    } else {
                        Logger.i("No iOS receipt is available.");
                        e.onSuccess(new ReceiptField());
                    }
                })
                .addOnFailureListener(result -> {
                    Logger.i("Failed to fetch iOS receipt. Error: %s", result.getMessage());
                    e.onSuccess(new ReceiptField());
                }));
    }

    /**
     * The user id is read on every call, so the path follows whichever account is signed in at
     * that moment.
     */
    private CollectionReference resultsCollection() {
        final String userId = accountApi.getUserId();
        return firestore.collection(USERS_COLLECTION).document(userId).collection(RESULTS_COLLECTION);
    }

    private CollectionReference purchasesCollection() {
        final String userId = accountApi.getUserId();
        return firestore.collection(USERS_COLLECTION).document(userId).collection(PURCHASES_COLLECTION);
    }

    /**
     * Returns true when signed out and logs why, letting the guarded methods return early.
     */
    private boolean isUnavailable() {
        boolean isSignedIn = accountApi.isSingedIn();
        if (!isSignedIn) {
            Logger.i("Remote repository is not available since user is not signed in.");
        }
        return !isSignedIn;
    }
}
