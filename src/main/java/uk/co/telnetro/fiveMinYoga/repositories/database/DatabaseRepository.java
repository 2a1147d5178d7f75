/*
 * Declares the data operations of the app's database layer as RxJava types, so callers compose
 * them instead of blocking. Observable and Flowable methods can emit more than once, Single
 * methods emit one value or an error, and Completable methods only signal success or failure. Only
 * the contract is declared here, so behaviour belongs to the implementing class.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DebugDataSet;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LoadResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.ResultResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;

public interface DatabaseRepository {

    Observable<LoadResponse> load();

    /**
     * Takes a LoadResponse as input, such as one emitted by load, and returns a Flowable stream of
     * further responses.
     */
    Flowable<LoadResponse> listen(LoadResponse response);

    Completable cleanupAssetsDb();

    Observable<DebugDataSet> loadDebugData();

    Single<Reminder> insert(Reminder reminder);

    Single<Reminder> delete(Reminder reminder);

    Single<List<Reminder>> fetchReminders();

    Single<Integer> getResultsCount();

    Single<List<Result>> fetchResults();

    /**
     * Needs a Master and a Level with the Result, so the caller must have both before it can ask
     * for an evaluation.
     */
    Single<ResultResponse> evaluateResult(Result result, Master master, Level level);

    Completable ignore(Challenge challenge);

    /**
     * Overload of ignore that also passes a session list for the given challenge.
     */
    Completable ignore(Challenge challenge, List<Session> sessions);

    Completable deleteAllResults();

}
