/*
 * Room access contract for purchase records. It offers blocking calls that return plain lists,
 * counts and id arrays, and RxJava-typed variants (Completable, Single, Maybe, Flowable) for
 * inserting, updating, querying and listening. The counts, queries and deletes are split by record
 * kind, such as iOS, sync, billing-local, verified and offline.
 */
package uk.co.telnetro.fiveMinYoga.api.room.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;

public interface PurchaseDao {

    List<PurchaseRecord> getPurchases();

    int count();

    int countIOS();

    int countSync();

    long[] insertDirect(List<PurchaseRecord> data);

    long[] insertWithIgnore(List<PurchaseRecord> data);

    void updateDirect(List<PurchaseRecord> data);

    List<PurchaseRecord> query(boolean verified, boolean offline);

    List<PurchaseRecord> queryVerifiedOrOffline();

    void deleteDirect(List<PurchaseRecord> data);

    void deleteIOS();

    void deleteSync();

    Completable deleteBillingLocal();

    Single<List<PurchaseRecord>> queryBillingLocal();

    Completable insert(PurchaseRecord result);

    Maybe<Long[]> insert(List<PurchaseRecord> result);

    Completable update(List<PurchaseRecord> result);

    Flowable<List<PurchaseRecord>> listenPurchases();

}
