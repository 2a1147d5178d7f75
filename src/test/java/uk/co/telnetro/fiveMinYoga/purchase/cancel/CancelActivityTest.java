/*
 * Robolectric tests of the cancel survey, which is built directly over a launched Home so that it
 * has an activity beneath it. The first test reads the six answer labels, sends one, waits for the
 * spinner to stop, and then checks both the request the server received and the store intent that
 * follows. The second test checks that the free-text answer gates the next button and that a
 * stopped server leaves the screen open with an error snackbar.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;

/** The cancel survey over Home (which loads its reasons from the locale database), sent to the cancel feedback service. */
@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {
    /**
     * JUnit needs the rule to be public; its server is also what the second test stops.
     */
    @Rule
    public Services services = new Services();

    private CancelActivity cancel;

    @Before
    public void openOverHome() {
        // An open time of 1 marks Home as first opened long ago, as in PaywallActivityTest.home.
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", 1L).commit();
        // Home has to be launched first; setup then runs the survey through create, start and
        // resume, and the idle lets its reasons load.
        Screen.launch();
        cancel = Robolectric.buildActivity(CancelActivity.class).setup().get();
        Screen.idle();
    }

    @Test
    public void reasonFromTheLocaleDatabaseReachesTheServerThenTheStoreIsOffered() throws Exception {
        final List<String> answers = new ArrayList<>();
        // The six answer slots are read in their order on screen, so the last slot can be checked
        // on its own.
        for (int id : new int[]{R.id.cancel_answer_1, R.id.cancel_answer_2, R.id.cancel_answer_3, R.id.cancel_answer_4, R.id.cancel_answer_5, R.id.cancel_answer_6}) {
            answers.add(((TextView) cancel.findViewById(id)).getText().toString());
        }
        // The locale database's reasons, shuffled, with "another reason" kept last.
        assertTrue(answers.containsAll(List.of("It is too expensive", "It is too difficult", "The sessions are too short", "It is too easy", "The app has bugs")));
        assertEquals("Another reason", answers.get(5));
        MenuUser.tap(cancel.getWindow().getDecorView(), "It is too expensive");
        // The screen can be left once the spinner stops.
        final SwipeRefreshLayout loading = cancel.findViewById(R.id.cancel_refresh);
        // A stopped spinner means the request has finished, so the server's record of it can be
        // read.
        Services.await(() -> !loading.isRefreshing());
        final LocalServices.Received sent = services.last("/submitcancellation");
        // The label shown to the user, "It is too expensive", is sent as the short key
        // "Expensive".
        assertEquals("Expensive", sent.query().get("reason"));
        assertEquals("en", sent.query().get("lang"));
        // An unpaid user has no subscription to name.
        assertEquals("", sent.query().get("subscription"));

        // The redirect opens the store's subscriptions page through a view intent and then
        // finishes the survey.
        MenuUser.tap(cancel.getWindow().getDecorView(), cancel.getString(R.string.redirect_to_play_store));
        // The store's subscriptions page, for the monthly plan's product when none is active.
        final Intent store = shadowOf(cancel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=uk.co.telnetro.fiveminyoga.monthlyc&package=uk.co.telnetro.fiveMinYoga", store.getDataString());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void anotherReasonNeedsWordsAndAnUnreachableServerIsReported() throws Exception {
        MenuUser.tap(cancel.getWindow().getDecorView(), "Another reason");
        final TextView words = cancel.findViewById(R.id.cancel_other_edit);
        // The next button stays disabled until the text holds something other than spaces, as the
        // whitespace-only case shows.
        assertFalse(cancel.findViewById(R.id.cancel_next_btn).isEnabled());
        words.setText("   ");
        assertFalse(cancel.findViewById(R.id.cancel_next_btn).isEnabled());
        words.setText("Too little time");
        assertTrue(cancel.findViewById(R.id.cancel_next_btn).isEnabled());

        // With the server stopped the request fails, which the survey reports in a snackbar shown
        // later.
        services.server.stop();
        cancel.findViewById(R.id.cancel_next_btn).performClick();
        // The snackbar is added asynchronously, so the test polls until its text view exists.
        Services.await(() -> cancel.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        final TextView message = cancel.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(cancel.getString(R.string.cancel_feedback_failed), message.getText().toString());
        assertFalse(cancel.isFinishing());
    }
}
