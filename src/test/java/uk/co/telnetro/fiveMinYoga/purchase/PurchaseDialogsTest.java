/*
 * Robolectric tests that drive Home's two purchase sheets through the real activity, with the
 * local services from the Services rule behind it. Each test launches Home through
 * PaywallActivityTest.home, which marks the app as first opened long ago. The first test pushes
 * the offer sheet through HomeViewModel, buys, then closes it twice to check that the "present"
 * dialog follows only the first close. The second test writes a concession for a signed-in account
 * before Home starts, then moves the main looper's clock on until the billing sync shows the
 * concession sheet. Sheets are found by fragment tag, which is their class's simple name.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivityTest;

/**
 * The purchase sheets Home shows an unpaid user: the trial offer, from its offer state (which nothing in the app sets
 * yet), and the concession plans, once its billing sync finds a concession the server granted. Their buttons end at
 * the store's sheet, which the user leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogsTest {
    /**
     * JUnit needs the rule to be public; it sets up the local services anew for each test.
     */
    @Rule
    public Services services = new Services();

    /**
     * Runs before Home is launched in either test, so Home offers no paywall on start that could
     * cover the sheets.
     */
    @Before
    public void earlierInstall() {
        MenuUser.earlierInstall();
    }

    /**
     * Returns the sheet shown under its class's simple name, or null once it has been dismissed,
     * which is what the close checks test for.
     */
    private static DialogFragment shown(HomeActivity home, Class<? extends DialogFragment> type) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    @Test
    public void offerSellsTheFreeTrialAndClosingPresentsWhatsFreeOnlyOnce() {
        final HomeActivity home = PaywallActivityTest.home();
        final HomeViewModel model = new ViewModelProvider(home).get(HomeViewModel.class);
        // Showing the sheet is a fragment transaction posted to the main thread, so the idle that
        // follows must run before the lookup finds it.
        model.triggerOffer();
        Screen.idle();
        final View offer = shown(home, PurchaseOfferFragment.class).requireView();
        // More than one page means the pager has slides to swipe through, not just a single card.
        assertTrue(((ViewPager) offer.findViewById(R.id.purchase_offer_pager)).getAdapter().getCount() > 1);
        // The highlight wraps onto two lines, so its newlines become spaces before the text is
        // compared.
        assertEquals("7 days free, then $39.99 per year", ((TextView) offer.findViewById(R.id.purchase_offer_highlight)).getText().toString().replace('\n', ' '));
        // buyAndCancel taps the labelled button, leaves the store's sheet and returns the product
        // and offer that the sheet was opened for.
        assertEquals("uk.co.telnetro.fiveminyoga.annuala:freetrial", MenuUser.buyAndCancel(offer, home.getString(R.string.start_free_trial_now)));
        // The first close dismisses the sheet and shows the "present" dialog in its place, which
        // the next lines check.
        offer.findViewById(R.id.purchase_offer_close).performClick();
        Screen.idle();
        assertNull(shown(home, PurchaseOfferFragment.class));
        final DialogFragment present = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("present");
        assertNotNull(present);
        // The present is cancelled so that no dialog is left open when the second round starts.
        present.requireDialog().cancel();
        Screen.idle();

        // A second offer, closed the same way, must not show the present again.
        model.triggerOffer();
        Screen.idle();
        shown(home, PurchaseOfferFragment.class).requireView().findViewById(R.id.purchase_offer_close).performClick();
        Screen.idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("present"));
    }

    @Test
    public void concessionGrantedByTheServerIsOfferedAfterTheBillingSyncAtHalfPrice() throws Exception {
        // The concession is written to the user's document before Home launches, so Home's first
        // billing sync finds it.
        Services.verifiedAccount("ana@example.org", "secret1");
        FirebaseFirestore.getInstance().collection("Users").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .set(Map.of("Concession", "CON_REPEAT")).getResult();
        final HomeActivity home = PaywallActivityTest.home();
        // Each round moves the main looper's clock on by 100 ms, so the sync's delayed posts run,
        // until the concession sheet is shown.
        MenuUser.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(home, PurchaseDialogFragment.class) != null;
        });
        final View sheet = shown(home, PurchaseDialogFragment.class).requireView();
        assertEquals(home.getString(R.string.concessions_application_success), ((TextView) sheet.findViewById(R.id.purchase_title)).getText().toString());
        // The sheet sells the monthly concession plan, here at $2.49 a month.
        assertEquals("uk.co.telnetro.yoga.conmonthlya:base", MenuUser.buyAndCancel(sheet, "$2.49 / month"));
        // The how-to-cancel link starts CancelInfoActivity rather than opening a dialog inside the
        // sheet.
        MenuUser.tap(sheet, home.getString(R.string.how_to_cancel));
        assertEquals(CancelInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        sheet.findViewById(R.id.purchase_close).performClick();
        Screen.idle();
        assertNull(shown(home, PurchaseDialogFragment.class));
    }
}
