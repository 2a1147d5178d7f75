/*
 * Declares the remote storage operations for a signed-in user's concession, exercise results,
 * purchases, email and receipt. Each operation is returned as an RxJava Single except result
 * syncing, which returns an Observable, so work only starts when a caller subscribes.
 */
package uk.co.telnetro.fiveMinYoga.repositories.remote;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.RemotePurchase;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.ConcessionField;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.ReceiptField;

public interface RemoteRepository {

    Single<Boolean> saveConcession(ConcessionField concession);

    Single<ConcessionField> fetchConcession();

    Single<Boolean> addResult(Result result);

    Observable<Boolean> syncResults();

    Single<Boolean> deleteData();

    Single<Boolean> saveEmail();

    Single<Boolean> pushPurchases(List<PurchaseRecord> newRecords);

    Single<List<RemotePurchase>> fetchPurchases();

    Single<ReceiptField> fetchReceipt();
}
