/*
 * Tests the dialogs HomeActivity shows over itself, each after setting up the stored state that
 * brings it. The streak test records two past sessions through DatabaseRepository before launch,
 * opens What's Free once and then reads the streak dialog. The concession tests write a status to
 * the signed-in account's Firestore document, and in one case to the preferences cache. They then
 * read the dialog Home shows and what its button does. Several steps wait through Services.await
 * because the status arrives in the background.
 */
package uk.co.telnetro.fiveMinYoga.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.menu.fragments.WhatsFreeSlidesFragment;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivityTest;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionType;

/** The dialogs Home shows over itself after onboarding, each from the state that brings it. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    @Rule
    public Services services = new Services();

    private static HomeActivity home() {
        // Every launch writes the same open time first, and commit writes synchronously, so
        // Screen.launch always starts Home from that stored value.
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", 1L).commit();
        return (HomeActivity) Screen.launch();
    }

    /** The signed-in, verified user's concession status as the account keeps it. */
    private static DocumentReference account() throws Exception {
        // This signs in only when no user is signed in, so a second call within a test reuses the
        // same account and document.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Services.verifiedAccount("ana@example.org", "secret1");
        }
        return FirebaseFirestore.getInstance().collection("Users").document(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /** Whether Home has refreshed the concession status, after which it asks for the dialogs that status brings. */
    private static boolean refreshed() {
        // Reads Robolectric's captured log for the FiveMinYoga tag; ShadowLog.clear between
        // launches keeps an earlier refresh from counting.
        return ShadowLog.getLogsForTag("FiveMinYoga").stream().anyMatch(log -> log.msg.startsWith("Concession status refreshed"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void whatsFreeShowsItsSlidesOnceThenTheStreakButtonShowsTheStoredStreak() {
        final DatabaseRepository repository = MenuUser.singleton("bindDatabaseRepositoryProvider");
        final Challenge beginner = repository.load().blockingFirst().getChallenges().get(0);
        final Level level = beginner.getLevels().get(0);
        // Sessions two days ago and yesterday, none yet today.
        for (int daysAgo = 2; daysAgo > 0; daysAgo--) {
            final Calendar time = Calendar.getInstance();
            time.add(Calendar.DAY_OF_MONTH, -daysAgo);
            final Result result = new Result();
            result.setType(SessionType.CHALLENGE.getTypeValue());
            result.setMasterId(beginner.getId());
            result.setSessionId(level.getSessionIds().get(0));
            result.setDuration(300);
            result.setTimestamp(time.getTimeInMillis());
            // blockingGet makes sure each result is stored and evaluated before the next one and
            // before Home launches.
            repository.evaluateResult(result, beginner, level).blockingGet();
        }
        final HomeActivity home = home();
        // Before What's Free has been seen, the toolbar keeps the streak button hidden.
        assertFalse(home.findViewById(R.id.toolbar_streaks).isShown());
        OnboardActivityTest.tap(home, R.id.toolbar_whats_free);
        final DialogFragment present = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("present");
        assertTrue(present.getChildFragmentManager().getFragments().get(0) instanceof WhatsFreeSlidesFragment);
        // Only the slides, with their own close: the sheet's unused header stays out of sight.
        assertFalse(present.requireView().findViewById(R.id.dialog_present_close).isShown());
        assertFalse(present.requireView().findViewById(R.id.dialog_present_title).isShown());
        // Cancelling the dialog counts as having seen What's Free: afterwards its button is gone
        // and the streak count shows in its place.
        present.requireDialog().cancel();
        Screen.idle();

        assertFalse(home.findViewById(R.id.toolbar_whats_free).isShown());
        // Two consecutive days give a count of 2. The same number feeds the days plural for both
        // the current and the best streak, which are equal because the only streak is the current
        // one.
        assertEquals("2", text(home.getWindow().getDecorView(), R.id.toolbar_streaks_count));
        OnboardActivityTest.tap(home, R.id.toolbar_streaks);
        final View streak = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(StreakDialogFragment.class.getSimpleName())).requireView();
        final String twoDays = home.getResources().getQuantityString(R.plurals.days_pl, 2, 2);
        assertEquals(twoDays, text(streak, R.id.streak_current_value));
        assertEquals(home.getString(R.string.current_streak_keep_going), text(streak, R.id.streak_current_info));
        assertEquals(twoDays, text(streak, R.id.streak_best_value));
        // The best range is checked only for its separator, because the dates on either side
        // depend on today.
        assertTrue(text(streak, R.id.streak_best_range).contains("  -  "));
        streak.findViewById(R.id.streak_close).performClick();
        Screen.idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(StreakDialogFragment.class.getSimpleName()));
    }

    @Test
    public void freeAccessGrantedByTheServerIsAnnouncedOnceAndItsButtonLeadsToTheStore() throws Exception {
        // A FREE_OFFER status on the account is what brings up the free access dialog.
        account().set(Map.of("Concession", "FREE_OFFER")).getResult();
        final HomeActivity home = home();
        Services.await(() -> ShadowDialog.getLatestDialog() != null);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // startsWith leaves room for further text after the info formatted with 30.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.concession_dialog_free_info).startsWith(home.getString(R.string.concession_free_dialog_info, 30)));
        dialog.findViewById(R.id.dialog_concession_free_btn).performClick();
        Screen.idle();
        assertFalse(dialog.isShowing());
        // The button closes the dialog and starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        // A later start with the access still granted says nothing once it has the server's status.
        ShadowDialog.reset();
        ShadowLog.clear();
        // The second launch uses the same account, still set to FREE_OFFER. Waiting for the
        // refresh log means any dialog that status brings would already have been asked for.
        home();
        Services.await(HomeDialogsTest::refreshed);
        assertTrue(refreshed());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void freeAccessWithoutRecentSessionsEndsWithTheReapplyNotice() throws Exception {
        final DocumentReference account = account();
        account.set(Map.of("Concession", "FREE_OFFER")).getResult();
        // The cache matches the account, and the last completed session is set fifty days ago.
        // With that, Home shows the reapply dialog rather than the free access one.
        MenuUser.prefs().edit().putString("uk.co.telnetro.fiveMinYoga.concession.status.cache", "FREE_OFFER")
                .putLong("uk.co.telnetro.fiveMinYoga.concession.last.completed.time", System.currentTimeMillis() - 50 * 86_400_000L).commit();
        final HomeActivity home = home();
        Services.await(() -> ShadowDialog.getLatestDialog() != null);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.reapply_info, 30), text(dialog.getWindow().getDecorView(), R.id.concession_dialog_reapply_info));
        dialog.findViewById(R.id.dialog_concession_reapply_btn).performClick();
        Screen.idle();
        assertFalse(dialog.isShowing());
        // The ended access is dropped with the account, so the user can apply again.
        Services.await(() -> "".equals(account.get().getResult().get("Concession")));
        assertEquals("", account.get().getResult().get("Concession"));
    }
}
