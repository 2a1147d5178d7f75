/*
 * Room contract for session results that mixes blocking calls with RxJava Completable, Single and
 * Flowable variants. Lookups, counts and ignore calls select results by masterId and sessionId, or
 * by masterId, type and a list of timestamps.
 */
package uk.co.telnetro.fiveMinYoga.api.room.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;

public interface ResultDao {

    int count();

    int count(int masterId, int sessionId);

    Completable ignore(int masterId, int sessionId);

    Completable ignore(int masterId, int sessionId, List<Integer> ids);

    List<Result> getResults();

    List<Result> getResults(int masterId, int type, List<Integer> timestamp);

    Single<List<Result>> getAllResults();

    Completable deleteAll();

    Completable insert(Result result);

    void insert(List<Result> result);

    Flowable<List<Result>> listenResults();

}
