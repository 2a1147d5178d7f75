package uk.co.telnetro.fiveMinYoga.account;

import static org.junit.Assert.assertEquals;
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

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    @Rule
    public Services services = new Services();

    private AccountActivity activity;

    private void submit(String email, String password) {
        ((TextView) activity.findViewById(R.id.account_email_field)).setText(email);
        ((TextView) activity.findViewById(R.id.account_password_field)).setText(password);
        activity.findViewById(R.id.account_action_btn).performClick();
        Screen.idle();
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void accountIsCreatedVerifiedThroughMailedLinkAndSignedIn() throws Exception {
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.idle();
        submit("ana@example.org", "secret1");
        Services.await(() -> shown(R.id.account_auth_verification));

        // Created and signed in, not yet verified; the mail with the link went out.
        assertEquals("ana@example.org", ((TextView) activity.findViewById(R.id.account_auth_email)).getText().toString());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("ana@example.org", FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("Email"));
        activity.findViewById(R.id.account_auth_continue).performClick();
        Screen.idle();
        assertEquals(activity.getString(R.string.account_not_verified_notice), dialogMessage());

        // The user opens the mailed link, then continues.
        FirebaseAuth.getInstance().applyActionCode(Services.mailedCode()).getResult();
        activity.findViewById(R.id.account_auth_continue).performClick();
        Screen.idle();
        assertTrue(shown(R.id.account_auth_status_view));

        // Sign out, then sign in again.
        activity.findViewById(R.id.account_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle();
        Services.tapLink(activity.findViewById(R.id.account_create_link));
        submit("ana@example.org", "secret1");
        Services.await(() -> shown(R.id.account_auth_status_view));
        assertTrue(shown(R.id.account_auth_status_view) && !shown(R.id.account_auth_verification));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void failedSignInSaysWhyAndKeepsTheAddressOnlyForAWrongPassword() throws Exception {
        Services.verifiedAccount("ana@example.org", "secret1");
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.idle();
        Services.tapLink(activity.findViewById(R.id.account_create_link));

        submit("ana@example.org", "secret2");
        assertEquals(activity.getString(R.string.account_invalid_password), dialogMessage());
        assertEquals("ana@example.org", ((TextView) activity.findViewById(R.id.account_email_field)).getText().toString());
        submit("bob@example.org", "secret1");
        assertEquals(activity.getString(R.string.account_no_user), dialogMessage());
        assertEquals("", ((TextView) activity.findViewById(R.id.account_email_field)).getText().toString());
        assertTrue(shown(R.id.account_action_btn));
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
