package uk.co.telnetro.fiveMinYoga.purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;

/**
 * The purchase dialogs Home shows from its offer states, set here by its view model's triggers (billing's first sync
 * pulls them, which never comes while billing is unavailable): each shows its offer, says billing is unavailable,
 * and closes back to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogsTest {
    @Rule
    public Services services = new Services();

    private HomeActivity home;
    private HomeViewModel model;

    @Before
    public void openHome() {
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", 1L).commit();
        home = (HomeActivity) Screen.launch();
        model = new ViewModelProvider(home).get(HomeViewModel.class);
        ShadowToast.reset();
    }

    private DialogFragment shown(Class<? extends DialogFragment> type) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    @Test
    public void offerShowsItsPagesWithoutBillingAndClosingPresentsWhatsFreeOnlyOnce() {
        model.triggerOffer();
        Screen.idle();
        final View offer = shown(PurchaseOfferFragment.class).requireView();
        final TextView buy = offer.findViewById(R.id.purchase_offer_btn);
        assertTrue(buy.isShown() && buy.getText().toString().equals(home.getString(R.string.start_free_trial_now)));
        assertTrue(((ViewPager) offer.findViewById(R.id.purchase_offer_pager)).getAdapter().getCount() > 1);
        assertEquals(home.getString(R.string.google_play_billing_error), ShadowToast.getTextOfLatestToast());
        offer.findViewById(R.id.purchase_offer_close).performClick();
        Screen.idle();
        assertNull(shown(PurchaseOfferFragment.class));
        final DialogFragment present = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("present");
        assertNotNull(present);
        present.requireDialog().cancel();
        Screen.idle();

        model.triggerOffer();
        Screen.idle();
        shown(PurchaseOfferFragment.class).requireView().findViewById(R.id.purchase_offer_close).performClick();
        Screen.idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("present"));
    }

    @Test
    public void concessionOfferOpensTheUpgradeSheetThatSaysBillingIsUnavailableAndCloses() {
        model.triggerConcessionOffer();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idle();
        final View sheet = shown(PurchaseDialogFragment.class).requireView();
        assertEquals(home.getString(R.string.upgrade_to_pro), ((TextView) sheet.findViewById(R.id.purchase_title)).getText().toString());
        assertEquals(home.getString(R.string.google_play_billing_error), ((TextView) sheet.findViewById(R.id.purchase_options)).getText().toString());
        assertFalse(sheet.findViewById(R.id.purchase_button_1).isEnabled());
        MenuUser.tap(sheet, home.getString(R.string.how_to_cancel));
        assertEquals(CancelInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        sheet.findViewById(R.id.purchase_close).performClick();
        Screen.idle();
        assertNull(shown(PurchaseDialogFragment.class));
    }
}
