/*
 * Drives AccountActivity against the local services through its real views. submit fills the
 * e-mail and password fields and presses the action button, tapLink on account_create_link moves
 * between forms, and dialogMessage reads and dismisses the latest alert. The tests cover sign-up
 * with verification through the mailed code, failed sign-ins, password reset and account deletion.
 * They check both the screen and what FirebaseAuth and Firestore then hold. The Services rule must
 * be active so the app talks to the local server.
 */
package uk.co.telnetro.fiveMinYoga.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApiImpl;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterList;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterTag;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    @Rule
    public Services services = new Services();

    /**
     * Built inside each test after any account setup, so the screen starts from the sign-in state
     * that setup left.
     */
    private AccountActivity activity;

    private void submit(String email, String password) {
        ((TextView) activity.findViewById(R.id.account_email_field)).setText(email);
        ((TextView) activity.findViewById(R.id.account_password_field)).setText(password);
        // The click only starts the work; idling the main looper lets handlers and dialogs run
        // before the caller asserts.
        activity.findViewById(R.id.account_action_btn).performClick();
        Screen.idle();
    }

    /** A verified account, signed out; the account screen on its sign-in form. */
    private void openSignInForVerifiedAccount() throws Exception {
        Services.verifiedAccount("ana@example.org", "secret1");
        // Signing out leaves the verified account in place, so the later sign-in has a user to
        // find.
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.idle();
        // From the signed-out screen this link switches to the sign-in form; the same link id
        // leads to other forms in other states, as the tests below show.
        Services.tapLink(activity.findViewById(R.id.account_create_link));
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        // isShown also needs every ancestor to be visible, so a view inside a hidden form counts
        // as not shown.
        return view != null && view.isShown();
    }

    @Test
    public void accountIsCreatedVerifiedThroughMailedLinkAndSignedIn() throws Exception {
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.idle();
        submit("ana@example.org", "secret1");
        // Sign-up finishes on background threads, so the test waits up to 10 s for the
        // verification panel instead of idling once.
        Services.await(() -> shown(R.id.account_auth_verification));

        // Created and signed in, not yet verified; the mail with the link went out.
        assertEquals("ana@example.org", ((TextView) activity.findViewById(R.id.account_auth_email)).getText().toString());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The user document is keyed by the account's uid, and its Email field holds the address
        // used to sign up.
        assertEquals("ana@example.org", FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("Email"));
        activity.findViewById(R.id.account_auth_continue).performClick();
        Screen.idle();
        // Continuing while the address is unverified raises a notice instead of moving on;
        // dialogMessage also dismisses it.
        assertEquals(activity.getString(R.string.account_not_verified_notice), dialogMessage());

        // The user opens the mailed link, then continues.
        FirebaseAuth.getInstance().applyActionCode(Services.mailedCode()).getResult();
        activity.findViewById(R.id.account_auth_continue).performClick();
        Screen.idle();
        // After verification the same button leads on to the status view.
        assertTrue(shown(R.id.account_auth_status_view));

        // Sign out, then sign in again.
        activity.findViewById(R.id.account_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the sign-out dialog was pressed; idling lets the screen go back
        // to its signed-out form.
        Screen.idle();
        Services.tapLink(activity.findViewById(R.id.account_create_link));
        submit("ana@example.org", "secret1");
        Services.await(() -> shown(R.id.account_auth_status_view));
        // A verified account signing in goes straight to status and skips the verification panel.
        assertTrue(shown(R.id.account_auth_status_view) && !shown(R.id.account_auth_verification));
        // The same uid shows the sign-in reached the account created at the start, not a new one.
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void failedSignInSaysWhyAndKeepsTheAddressOnlyForAWrongPassword() throws Exception {
        openSignInForVerifiedAccount();

        // A known address with the wrong password; submit idles once, which is enough for the
        // error dialog to be up.
        submit("ana@example.org", "secret2");
        assertEquals(activity.getString(R.string.account_invalid_password), dialogMessage());
        assertEquals("ana@example.org", ((TextView) activity.findViewById(R.id.account_email_field)).getText().toString());
        submit("bob@example.org", "secret1");
        assertEquals(activity.getString(R.string.account_no_user), dialogMessage());
        // An unknown address empties the e-mail field, whereas a wrong password keeps it.
        assertEquals("", ((TextView) activity.findViewById(R.id.account_email_field)).getText().toString());
        // The form stays on screen for another attempt.
        assertTrue(shown(R.id.account_action_btn));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedLink() throws Exception {
        openSignInForVerifiedAccount();
        // Forgot your password?: the form asks for the address alone.
        Services.tapLink(activity.findViewById(R.id.account_create_link));
        // The password is left empty because the reset form takes only the address.
        submit("ana@example.org", "");
        assertEquals(activity.getString(R.string.reset_password_sent), dialogMessage());

        // The user opens the mailed link and sets a new password there, then signs in with it.
        FirebaseAuth.getInstance().confirmPasswordReset(Services.mailedCode(), "secret9").getResult();
        // No link is tapped before this submit, so the test expects the current fields to sign in
        // with the new password.
        submit("ana@example.org", "secret9");
        Services.await(() -> shown(R.id.account_auth_status_view));
        assertTrue(shown(R.id.account_auth_status_view));
    }

    /** Deleting the account removes the user's stored document, the sign-in and the concession newsletter member. */
    @Test
    public void deletedAccountTakesItsDataAndNewsletterMemberWithIt() throws Exception {
        Services.verifiedAccount("ana@example.org", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The document is written up front so its removal can be checked after deletion.
        FirebaseFirestore.getInstance().collection("Users").document(uid).set(Collections.singletonMap("Email", "ana@example.org")).getResult();
        // Subscribed with no concession e-mail kept (the concession data is dropped on reapply).
        NewsletterApi newsletter = new NewsletterApiImpl(MenuUser.singleton("provideAccountApiProvider"), MenuUser.singleton("provideLocalApiProvider"),
                MenuUser.singleton("providePreferenceApiProvider"));
        // The subscription must succeed before deletion, or the false result checked afterwards
        // would prove nothing.
        assertTrue(newsletter.subscribe("ana@example.org", NewsletterList.OA_FREE_CON, NewsletterTag.CON, false).blockingFirst());
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.idle();

        // The delete control opens a confirmation dialog, whose positive button is pressed next.
        activity.findViewById(R.id.account_auth_delete_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both: the server has a request on a path ending /actions/delete-permanent, and
        // the screen is back on a form showing the action button.
        Services.await(() -> services.last("/actions/delete-permanent") != null && shown(R.id.account_action_btn));
        // The deletion notice is the dialog's title, so it is read from alertTitle rather than
        // from the message view.
        assertEquals(activity.getString(R.string.account_deleted), ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().exists());
        // The same subscribe call now returns false, which the test takes as the newsletter member
        // being gone.
        assertFalse(newsletter.subscribe("ana@example.org", NewsletterList.OA_FREE_CON, NewsletterTag.CON, true).blockingFirst());
        Services.tapLink(activity.findViewById(R.id.account_create_link));
        submit("ana@example.org", "secret1");
        // The deleted address can no longer sign in and gets the no-user message.
        assertEquals(activity.getString(R.string.account_no_user), dialogMessage());
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dismissed first so the next step starts with no dialog up; its views can still be read
        // after dismissal.
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
