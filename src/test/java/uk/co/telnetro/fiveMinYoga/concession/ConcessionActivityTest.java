/*
 * Drives ConcessionActivity for a signed-in, verified account against the local server held by the
 * Services rule. Setup walks the options and requirement steps to the application form and types
 * an application text. One test submits it and checks the request, the status stored with the
 * account and the newsletter tag. The other stops the server first and checks that the failure is
 * shown and the form stays usable.
 */
package uk.co.telnetro.fiveMinYoga.concession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Services;

@RunWith(RobolectricTestRunner.class)
public class ConcessionActivityTest {
    /**
     * The rule supplies the local server whose received requests services.last reads, and which a
     * test can stop.
     */
    @Rule
    public Services services = new Services();

    private ConcessionActivity activity;

    /**
     * isShown also needs every ancestor to be visible, so a view that exists but sits in a hidden
     * step counts as not shown.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Signed in and verified, through the options and requirement steps to the application form. */
    @Before
    public void openApplication() throws Exception {
        Services.verifiedAccount("ana@example.org", "secret1");
        activity = Robolectric.buildActivity(ConcessionActivity.class).setup().get();
        Services.await(() -> shown(R.id.concession_options_btn));
        activity.findViewById(R.id.concession_options_btn).performClick();
        Services.await(() -> shown(R.id.concession_enter_btn));
        activity.findViewById(R.id.concession_enter_btn).performClick();
        Services.await(() -> shown(R.id.concession_sub_text));
        ((TextView) activity.findViewById(R.id.concession_sub_text)).setText("Student on a small grant");
    }

    @Test
    public void applicationReachesTheServer() throws Exception {
        activity.findViewById(R.id.concession_sub_btn).performClick();
        // Waiting for the form to hide is not enough, so this also waits for the /tags request, so
        // that every request checked below has arrived.
        Services.await(() -> !shown(R.id.concession_sub_text) && services.last("/tags") != null);

        LocalServices.Received application = services.last("/discount/concession");
        assertEquals("ana@example.org", application.query().get("email"));
        assertEquals("Student on a small grant", application.query().get("appRequest"));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, application.query().get("userId"));
        // The status is kept with the account, and the address joins the newsletter with its tag.
        assertEquals("CON_APPLIED", FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("Concession"));
        assertTrue(services.last("/tags").body().contains("{\"name\":\"CON\",\"status\":\"active\"}"));
    }

    @Test
    public void unreachableServerShowsTheFailureAndKeepsTheForm() throws Exception {
        // With the server stopped the submission fails, so the toast carries the failure text and
        // the form and its button stay in place for another try.
        services.server.stop();
        activity.findViewById(R.id.concession_sub_btn).performClick();
        Services.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.concession_failed_submit), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.concession_sub_text));
        assertTrue(activity.findViewById(R.id.concession_sub_btn).isEnabled());
    }
}
