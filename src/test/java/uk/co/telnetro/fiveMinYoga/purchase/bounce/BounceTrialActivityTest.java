/*
 * Robolectric tests that walk from Home into the bounce trial and through each of its answers.
 * Before each test, Home is launched as first opened long ago. open() then waits for Home's
 * delayed paywall, closes it and follows Home's reaction into BounceTrialActivity. Each test taps
 * one answer and checks where it leads: store offers are bought with buyAndCancel, while the other
 * answers set a result that Home acts on. Closing the bounce returns its result to Home, and
 * Screen.follow then yields whatever Home started next, or Home itself when nothing else was
 * started.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivityTest;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BounceQuestion;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivityTest;

/**
 * The bounce trial. For an onboarded, unpaid first install past the free trial's window, Home opens the paywall once
 * its billing sync is done; that paywall is the trial's last chance, and its close (result 4) makes Home open the
 * bounce trial. Its paid answers show the store's offers; the others lead on.
 */
@RunWith(RobolectricTestRunner.class)
public class BounceTrialActivityTest {
    /**
     * JUnit needs the rule to be public; it sets up the local services anew for each test.
     */
    @Rule
    public Services services = new Services();

    /**
     * The Home every test starts from, and the activity that both the paywall's and the bounce's
     * results must reach.
     */
    private HomeActivity home;

    @Before
    public void openHome() {
        home = PaywallActivityTest.home();
    }

    /** Waits for the paywall Home opens half a second after its billing sync, closes it; returns the bounce trial. */
    private BounceTrialActivity open() {
        // peekNextStartedActivity only looks and does not take the intent, so Screen.follow can
        // still start it afterwards. Each round moves the clock 100 ms, so Home's half-second
        // delay is passed after about five rounds.
        MenuUser.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        final Activity paywall = Screen.follow();
        // Closing this paywall sets result 4, which Home answers by starting the bounce trial.
        OnboardActivityTest.tap(paywall, R.id.paywall_close);
        assertSame(home, OnboardActivityTest.returnResult(paywall));
        // The cast fails the test if Home starts anything other than the bounce trial.
        return (BounceTrialActivity) Screen.follow();
    }

    @Test
    public void lastChanceCloseOpensTheQuestionsAndMoreTimeShowsTheIntroductoryOfferWhoseDropIsAsked() {
        final BounceTrialActivity bounce = open();
        final List<String> texts = Screen.texts();
        // Every question must be on screen, each title in the bracketed form that Screen.texts
        // gives the answer labels.
        for (BounceQuestion question : BounceQuestion.values()) {
            assertTrue(texts.contains("[" + bounce.getString(question.getTitle()) + "]"));
        }
        MenuUser.tap(bounce.getString(R.string.bounce_needs_more_time));
        assertTrue(Screen.texts().contains("Your first month for just $0.99"));
        assertEquals("uk.co.telnetro.yoga.annuala.intoroffer:introoffer", MenuUser.buyAndCancel("Start for $0.99, then $39.99"));
        // Closing after seeing the offer does not finish the screen at once; a dialog asks first,
        // and its positive button confirms.
        OnboardActivityTest.tap(bounce, R.id.bounce_paywall_close);
        assertFalse(bounce.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the finish go through, so the result can be returned to Home and Home
        // comes back to the front.
        Screen.idle();
        assertSame(home, OnboardActivityTest.returnResult(bounce));
        assertSame(home, Screen.follow());
    }

    @Test
    public void expensiveAnswerShowsTheHalfPriceTrialOfTheChosenPlan() {
        final BounceTrialActivity bounce = open();
        MenuUser.tap(bounce.getString(R.string.bounce_too_expensive));
        // The half-price annual trial is shown first; the toggle's right side switches to the
        // monthly plan at the same 50% saving.
        assertTrue(Screen.texts().contains("7 days free, then $19.99 per year. SAVE 50%"));
        assertEquals("uk.co.telnetro.yoga.annoffer.freetrial:freetrial", MenuUser.buyAndCancel(bounce.getString(R.string.buy_now)));
        OnboardActivityTest.tap(bounce, R.id.purchase_toggle_right);
        assertTrue(Screen.texts().contains("7 days free, then $2.49 per month. SAVE 50%"));
        assertEquals("uk.co.telnetro.yoga.monoffer.freetrial:freetrial", MenuUser.buyAndCancel(bounce.getString(R.string.buy_now)));
    }

    /** The one-time plans, once shown here, are what the paywall opens on afterwards. */
    @Test
    public void subscriptionsAnswerShowsOneTimePlansThatThePaywallOpensOnAfterwards() {
        final BounceTrialActivity bounce = open();
        // The no-subscriptions answer swaps in one-time plans, here the three-year plan, with the
        // store's product id and no offer part.
        MenuUser.tap(bounce.getString(R.string.bounce_no_subscriptions));
        assertEquals("uk.co.telnetro.fiveminyoga.3year", MenuUser.buyAndCancel("3 years of Pro    $74.99"));
        OnboardActivityTest.tap(bounce, R.id.bounce_paywall_close);
        assertSame(home, OnboardActivityTest.returnResult(bounce));
        // Opening the paywall again from a locked day shows the 2- and 5-year plans, so the choice
        // made on the bounce carries over.
        PaywallActivityTest.open(home);
        assertTrue(Screen.texts().containsAll(List.of("[2 years of Pro    $49.99]", "[5 years of Pro    $124.99]")));
    }

    @Test
    public void affordAnswerLeadsHomeToTheConcessionScreen() {
        final BounceTrialActivity bounce = open();
        MenuUser.tap(bounce.getString(R.string.bounce_can_t_afford));
        // This answer finishes with CONCESSION_RESULT_RC, and Home answers that code by starting
        // ConcessionActivity.
        assertEquals(BounceTrialActivity.CONCESSION_RESULT_RC, shadowOf(bounce).getResultCode());
        OnboardActivityTest.returnResult(bounce);
        assertTrue(Screen.follow() instanceof ConcessionActivity);
    }

    @Test
    public void accountProblemOnlyCloses() {
        final BounceTrialActivity bounce = open();
        MenuUser.tap(bounce.getString(R.string.bounce_account_problem));
        // RESULT_CANCELED makes Home start nothing, so Home itself is what follow yields.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bounce).getResultCode());
        assertSame(home, OnboardActivityTest.returnResult(bounce));
        assertSame(home, Screen.follow());
    }
}
