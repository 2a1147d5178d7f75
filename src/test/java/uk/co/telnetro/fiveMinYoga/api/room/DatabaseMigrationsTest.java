/*
 * Builds a version 1 database file by hand, with the results table in its early four-column form.
 * It then opens the file through the app's AppDatabase so the migrations up to version 4 run.
 * Finally it checks that the old rows come back with their values and with the columns the
 * migrations add.
 */
package uk.co.telnetro.fiveMinYoga.api.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import uk.co.telnetro.fiveMinYoga.InjectionTest;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationsTest {

    @Test
    public void version1ResultsSurviveTheMigrationsTo4() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // The databases folder may not exist yet in the Robolectric sandbox, and
        // openOrCreateDatabase needs its parent folder.
        context.getDatabasePath("five-min-yoga-db").getParentFile().mkdirs();
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("five-min-yoga-db"), null)) {
            v1.execSQL("CREATE TABLE `results` (`id` INTEGER PRIMARY KEY NOT NULL, `sessionId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
            v1.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`type` TEXT, `productId` TEXT, `token` TEXT, `verified` INTEGER NOT NULL, `autoRenewing` INTEGER NOT NULL, `offline` INTEGER NOT NULL, `nextSyncPeriod` INTEGER NOT NULL, `permanent` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `local` INTEGER NOT NULL, `iOS` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // This inserts two rows in one statement: ids 1 and 2, session ids 3 and 4, durations
            // 300 and 310, and timestamps 1000 and 2000.
            v1.execSQL("INSERT INTO results VALUES (?, ?, ?, ?), (?, ?, ?, ?)", new Object[]{1, 3, 300, 1000L, 2, 4, 310, 2000L});
            // Room reads user_version to decide which migrations to run, so stamping 1 here makes
            // it migrate on open; the try block closes the file before Room opens it.
            v1.setVersion(1);
        }
        final AppDatabase database = (AppDatabase) InjectionTest.singleton("provideAppDatabaseProvider");
        final List<Result> results = database.resultDao().getAllResults().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, results.size());
        final Result second = results.get(1);
        assertEquals(2, second.getId());
        assertEquals(4, second.getSessionId());
        assertEquals(310, second.getDuration());
        assertEquals(2000L, second.getTimestamp());
        // The type, master id and ignored flag are not in the version 1 table, so these expected
        // values come from the migrations for a row with session id 4.
        assertEquals(1, second.getType());
        assertEquals(6, second.getMasterId());
        assertFalse(second.isIgnored());
    }
}
