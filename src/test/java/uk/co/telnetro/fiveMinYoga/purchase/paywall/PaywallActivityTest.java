/*
 * Robolectric tests of the paywall that opens from a locked challenge day. Before each test, Home
 * is launched as an earlier install first opened long ago. open() scrolls to the second challenge
 * and starts its first day, then follows Home into the paywall. bounce() marks the last chance as
 * already shown, so the paywall offers regular plans and its first close turns into the bounce
 * page. The tests check what each bounce answer shows, the result each close hands back to Home (4
 * for the bounce trial, 6 for feedback, or cancelled), and that the bounce page comes only once.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivityTest;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;

/**
 * The paywall that a locked challenge day opens for an onboarded, unpaid user past the free trial's window: it shows
 * the store's prices, its buttons end at the store's sheet that the user leaves, and its close leads to the page its
 * state picks. (An earlier install: Home offers it no paywall on start.)
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {
    /**
     * JUnit needs the rule to be public; it sets up the local services anew for each test.
     */
    @Rule
    public Services services = new Services();

    /**
     * The Home that opens the paywall and receives its results in every test.
     */
    private HomeActivity home;

    @Before
    public void openHome() {
        // This runs before Home launches, so Home does not open a paywall on start and the only
        // activity started is the one from the locked day.
        MenuUser.earlierInstall();
        home = home();
    }

    /** Home after onboarding, first opened long ago. */
    public static HomeActivity home() {
        // An open time of 1 puts the first open long ago, past the free trial's window; it is
        // committed before the launch reads it.
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", 1L).commit();
        return (HomeActivity) Screen.launch();
    }

    /** Starts the first day of the second challenge, which is locked; returns the paywall it opens. */
    public static PaywallActivity open(HomeActivity home) {
        // The challenges are taken from the state that Home already holds, so the title tapped
        // below matches the card on screen.
        final List<Challenge> challenges = new ViewModelProvider(home).get(HomeViewModel.class).getHomeState().getValue().getChallenges();
        ((RecyclerView) home.findViewById(R.id.challenges_list)).scrollToPosition(1);
        Screen.idle();
        MenuUser.tap(DatabaseUtils.findChallenge(challenges, 2).getTitle());
        // Starting a session on the locked day opens the paywall instead of the session.
        MenuUser.tap(home.getString(R.string.start_session));
        return (PaywallActivity) Screen.follow();
    }

    /** The bounce page, where the first close of a paywall past the trial's last chance leads. */
    private PaywallActivity bounce() {
        // With the last chance already marked as shown, the paywall offers the regular plans
        // rather than the free trial.
        MenuUser.prefs().edit().putBoolean("uk.co.telnetro.fiveMinYoga.free.trial.last.shown", true).commit();
        final PaywallActivity paywall = open(home);
        assertTrue(Screen.texts().containsAll(List.of("[$4.99 / month]", "[$39.99 / year]")));
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        // The first close does not finish the paywall; it reveals the bounce page inside it.
        assertTrue(paywall.findViewById(R.id.paywall_bounce_one).isShown());
        return paywall;
    }

    /** The first paywall past the trial's window is the trial's last chance; its close asks Home for the bounce trial. */
    @Test
    public void lockedDayOpensTheTrialsLastChanceThatTheStoreSellsAndItsCloseLeadsHomeToTheBounceTrial() {
        final PaywallActivity paywall = open(home);
        assertTrue(Screen.texts().containsAll(List.of(paywall.getString(R.string.paywall_last_chance), "7 days free, then $39.99 per year")));
        assertEquals("uk.co.telnetro.fiveminyoga.annuala:freetrial", MenuUser.buyAndCancel(paywall.getString(R.string.start_free_trial_now)));
        assertFalse(paywall.isFinishing());
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        // Result 4 is what Home answers by starting BounceTrialActivity.
        assertEquals(4, shadowOf(paywall).getResultCode());
        assertSame(home, OnboardActivityTest.returnResult(paywall));
        assertTrue(Screen.follow() instanceof BounceTrialActivity);
    }

    @Test
    public void upfrontAnswerOfTheBounceShowsOneTimePlansAndTheBounceComesOnlyOnce() {
        PaywallActivity paywall = bounce();
        // The upfront answer swaps in one-time plans, bought by their label; their own close sends
        // the paywall back to Home.
        MenuUser.tap(paywall.getString(R.string.not_like_recurring_payments));
        assertEquals("uk.co.telnetro.fiveminyoga.2year", MenuUser.buyAndCancel("2 years of Pro    $49.99"));
        OnboardActivityTest.tap(paywall, R.id.paywall_upfront_close);
        assertSame(home, OnboardActivityTest.returnResult(paywall));

        // Opened again, the paywall finishes on its first close, so the bounce page is not shown
        // twice.
        paywall = open(home);
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void expensiveAnswerOfTheBounceShowsHalfPricePlansWhoseDropIsAsked() {
        final PaywallActivity paywall = bounce();
        // The expensive answer shows half-price plans; closing after that asks for confirmation,
        // and only the positive button finishes with RESULT_CANCELED.
        MenuUser.tap(paywall.getString(R.string.too_expensive));
        assertTrue(Screen.texts().contains(paywall.getString(R.string.paywall_offer_appreciate)));
        assertEquals("uk.co.telnetro.fiveminyoga.annoffer:base", MenuUser.buyAndCancel("$19.99 / year"));
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        assertFalse(paywall.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle();
        assertTrue(paywall.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).getResultCode());
    }

    @Test
    public void freeAnswerOfTheBounceAsksHomeForFeedbackThatReachesTheServer() throws Exception {
        final PaywallActivity paywall = bounce();
        // The free answer shows a feedback page, and the link in its message finishes with result
        // 6, which Home answers with a feedback dialog.
        MenuUser.tap(paywall.getString(R.string.should_be_free));
        assertEquals(paywall.getString(R.string.we_understand), ((TextView) paywall.findViewById(R.id.paywall_feedback_title)).getText().toString());
        Services.tapLink(paywall.findViewById(R.id.paywall_feedback_message));
        assertEquals(6, shadowOf(paywall).getResultCode());
        OnboardActivityTest.returnResult(paywall);

        // The dialog's send button posts the typed text to /appfeedback; the trailing space in the
        // os value is part of what is sent.
        final Dialog feedback = ShadowDialog.getLatestDialog();
        ((TextView) feedback.findViewById(R.id.dialog_feedback_edit)).setText("A free week would help");
        feedback.findViewById(R.id.dialog_feedback_btn).performClick();
        Services.await(() -> services.last("/appfeedback") != null);
        final LocalServices.Received sent = services.last("/appfeedback");
        assertEquals("Android Yoga Free request ", sent.query().get("os"));
        assertEquals("A free week would help", sent.query().get("message"));
    }
}
