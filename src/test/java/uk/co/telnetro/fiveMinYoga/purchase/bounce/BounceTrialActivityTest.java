package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
 * The bounce trial that Home opens when the paywall closes on its last chance (result 4): its questions, the paywall
 * its paid answers lead to (billing unavailable), and where the other answers lead.
 */
@RunWith(RobolectricTestRunner.class)
public class BounceTrialActivityTest {
    @Rule
    public Services services = new Services();

    private HomeActivity home;

    @Before
    public void openHome() {
        home = PaywallActivityTest.home();
    }

    /** The paywall, opened from Home, closes on its last chance as its close does (result 4); returns the bounce trial. */
    private BounceTrialActivity open() {
        final Activity paywall = PaywallActivityTest.open(home);
        paywall.setResult(4);
        paywall.finish();
        OnboardActivityTest.returnResult(paywall);
        return (BounceTrialActivity) Screen.follow();
    }

    @Test
    public void lastChanceOpensTheQuestionsAndAPaidAnswerShowsAPaywallThatSaysBillingIsUnavailable() {
        final BounceTrialActivity bounce = open();
        final List<String> texts = Screen.texts();
        for (BounceQuestion question : BounceQuestion.values()) {
            assertTrue(texts.contains("[" + bounce.getString(question.getTitle()) + "]"));
        }
        ShadowToast.reset();
        MenuUser.tap(bounce.getString(R.string.bounce_needs_more_time));
        assertEquals(bounce.getString(R.string.google_play_billing_error), ShadowToast.getTextOfLatestToast());
        OnboardActivityTest.tap(bounce, R.id.bounce_paywall_close);
        assertSame(home, OnboardActivityTest.returnResult(bounce));
        assertSame(home, Screen.follow());
    }

    @Test
    public void affordAnswerLeadsHomeToTheConcessionScreenAndAnAccountProblemOnlyCloses() {
        BounceTrialActivity bounce = open();
        MenuUser.tap(bounce.getString(R.string.bounce_account_problem));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bounce).getResultCode());
        assertSame(home, OnboardActivityTest.returnResult(bounce));
        assertSame(home, Screen.follow());

        bounce = open();
        MenuUser.tap(bounce.getString(R.string.bounce_can_t_afford));
        assertEquals(BounceTrialActivity.CONCESSION_RESULT_RC, shadowOf(bounce).getResultCode());
        OnboardActivityTest.returnResult(bounce);
        assertTrue(Screen.follow() instanceof ConcessionActivity);
    }
}
