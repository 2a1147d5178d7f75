package uk.co.telnetro.fiveMinYoga.purchase.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivityTest;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallPageState;

/**
 * The paywall as Home opens it for an onboarded user (a locked session does the same), with billing unavailable:
 * its pages show their offers, nothing can be bought, and each way out leads back to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {
    @Rule
    public Services services = new Services();

    private HomeActivity home;

    @Before
    public void openHome() {
        home = home();
    }

    /** Home after onboarding. */
    public static HomeActivity home() {
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", 1L).commit();
        return (HomeActivity) Screen.launch();
    }

    /** Home opens the paywall through its launcher (as a locked session does); returns the paywall. */
    public static PaywallActivity open(HomeActivity home) {
        home.showPurchase();
        return (PaywallActivity) Screen.follow();
    }

    /** The bounce page, where the paywall's close leads once billing has given it the plans. */
    private PaywallActivity bounce() {
        final PaywallActivity paywall = open(home);
        new ViewModelProvider(paywall).get(PaywallViewModel.class).setPaywallPageState(PaywallPageState.BOUNCE);
        Screen.idle();
        return paywall;
    }

    @Test
    public void paywallShowsItsOfferSaysBillingIsUnavailableAndItsCloseLeavesAtOnce() {
        final PaywallActivity paywall = open(home);
        assertTrue(Screen.texts().contains(paywall.getString(R.string.unlock_your_potential)));
        assertEquals(paywall.getString(R.string.google_play_billing_error), ShadowToast.getTextOfLatestToast());
        assertFalse(paywall.findViewById(R.id.paywall_button_1).isEnabled());
        paywall.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(paywall.isFinishing());
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        assertSame(home, OnboardActivityTest.returnResult(paywall));
        assertSame(home, Screen.follow());
    }

    @Test
    public void freeAnswerOfTheBounceAsksHomeForFeedbackThatReachesTheServer() throws Exception {
        final PaywallActivity paywall = bounce();
        MenuUser.tap(paywall.getString(R.string.should_be_free));
        assertEquals(paywall.getString(R.string.we_understand), ((TextView) paywall.findViewById(R.id.paywall_feedback_title)).getText().toString());
        Services.tapLink(paywall.findViewById(R.id.paywall_feedback_message));
        OnboardActivityTest.returnResult(paywall);

        final Dialog feedback = ShadowDialog.getLatestDialog();
        ((TextView) feedback.findViewById(R.id.dialog_feedback_edit)).setText("A free week would help");
        feedback.findViewById(R.id.dialog_feedback_btn).performClick();
        Services.await(() -> services.last("/appfeedback") != null);
        final LocalServices.Received sent = services.last("/appfeedback");
        assertEquals("Android Yoga Free request ", sent.query().get("os"));
        assertEquals("A free week would help", sent.query().get("message"));
    }

    @Test
    public void bounceLeadsToUpfrontAndHalfPricePlansThatCannotBeBoughtAndTheOfferAsksBeforeItIsDropped() {
        PaywallActivity paywall = bounce();
        MenuUser.tap(paywall.getString(R.string.not_like_recurring_payments));
        assertFalse(paywall.findViewById(R.id.paywall_upfront_2_btn).isEnabled());
        OnboardActivityTest.tap(paywall, R.id.paywall_upfront_close);
        assertTrue(paywall.isFinishing());

        paywall = bounce();
        MenuUser.tap(paywall.getString(R.string.too_expensive));
        assertTrue(Screen.texts().contains(paywall.getString(R.string.paywall_offer_appreciate)));
        assertFalse(paywall.findViewById(R.id.paywall_button_1).isEnabled());
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        assertFalse(paywall.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle();
        assertTrue(paywall.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).getResultCode());
    }
}
