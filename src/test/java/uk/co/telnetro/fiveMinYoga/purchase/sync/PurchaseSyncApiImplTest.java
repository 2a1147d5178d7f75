/*
 * Robolectric tests of restoring purchases from the account screen. Before each test, a signed-in
 * account gets two Firestore purchases that share one product and differ only by token, and the
 * local server is told about the first token only. Tapping restore reads the kept purchases back
 * and sends them to the check service. After that, listed() shows what the account screen displays
 * and tokens() shows what the device stored. If the check succeeds, only the known token survives,
 * verified. If the server is stopped, both tokens are kept as offline and shown as pending.
 */
package uk.co.telnetro.fiveMinYoga.purchase.sync;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.account.AccountActivity;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;

/**
 * Restore from the account screen (Home, menu, Account): the purchases kept with the account come back and are
 * checked with the purchase check service, which knows one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSyncApiImplTest {
    /**
     * Both kept purchases use this product, so only their tokens tell them apart.
     */
    private static final String PRODUCT = PurchaseType.UPFRONT_2_YEARS.getActiveProduct();

    /**
     * JUnit needs the rule to be public; its server holds the one known purchase, and the second
     * test stops it.
     */
    @Rule
    public Services services = new Services();

    private Activity account;

    /** A signed-in user whose account keeps two purchases, then Home, the menu and its Account entry. */
    @Before
    public void openAccount() throws Exception {
        Services.verifiedAccount("ana@example.org", "secret1");
        // The account's purchases are kept in a subcollection under the user, one document per
        // token.
        final CollectionReference kept = FirebaseFirestore.getInstance().collection("Users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("Purchases");
        for (String token : new String[]{"bought-token", "unknown-token"}) {
            kept.document(token).set(Map.of("productId", PRODUCT, "productType", "inapp", "purchaseToken", token)).getResult();
        }
        // Only the first token is known to the check service, bought an hour (3,600,000 ms)
        // earlier.
        services.server.addAndroidPurchase("bought-token", PRODUCT, "inapp", System.currentTimeMillis() - 3_600_000L, 0, false);
        // The menu is opened over Home, and its Account entry leads to the screen under test.
        MenuUser.open();
        MenuUser.tap(RuntimeEnvironment.getApplication().getString(R.string.account));
        account = Screen.follow();
        assertTrue(account instanceof AccountActivity);
    }

    /** The status line of each restored purchase the account screen lists. */
    private List<String> listed() throws InterruptedException {
        final RecyclerView list = account.findViewById(R.id.account_valid_purchases_list);
        // The screen lists them a second after the check (a delayed post): the clock is moved on while waiting.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the check's background work time to finish, since moving the
            // looper's clock does not run other threads.
            Thread.sleep(10);
        }
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.valid_purchase_status)).getText().toString());
        }
        return rows;
    }

    /** The Android purchases stored on the device (read off the main thread, as Room wants), with their state. */
    private static List<String> tokens() {
        final PurchaseRepository repository = MenuUser.singleton("bindPurchaseRepositoryProvider");
        final List<String> tokens = new ArrayList<>();
        // The query runs on the io scheduler and blockingGet waits for its list, so the test never
        // reads Room on the main thread.
        for (PurchaseRecord record : Single.fromCallable(() -> repository.querySync(false, true, false)).subscribeOn(Schedulers.io()).blockingGet()) {
            // Each token is tagged with " verified" and " offline" as flagged, so one string
            // captures its stored state.
            tokens.add(record.getToken() + (record.isVerified() ? " verified" : "") + (record.isOffline() ? " offline" : ""));
        }
        return tokens;
    }

    @Test
    public void restoreKeepsTheKnownPurchaseVerifiedAndDropsTheUnknownOne() throws InterruptedException {
        MenuUser.tap(account.getString(R.string.restore));
        assertEquals(List.of(account.getString(R.string.purchase_active)), listed());
        // The unknown token was still sent to the check, so it was dropped because the server did
        // not know it, not because it was skipped.
        assertTrue(services.last("/purchases/android").body().contains("unknown-token"));
        assertEquals(List.of("bought-token verified"), tokens());
    }

    @Test
    public void withTheCheckUnreachableRestoredPurchasesWaitOffline() throws InterruptedException {
        services.server.stop();
        MenuUser.tap(account.getString(R.string.restore));
        final String pending = account.getString(R.string.purchase_pending);
        // With the check unreachable, both purchases are listed as pending and stored as offline,
        // with neither one verified.
        assertEquals(List.of(pending, pending), listed());
        assertEquals(List.of("bought-token offline", "unknown-token offline"), tokens());
    }
}
