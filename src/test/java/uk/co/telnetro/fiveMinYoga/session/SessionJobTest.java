/*
 * Drives whole session flows through real screens, with every outside dependency held by the test.
 * setUp starts a local server and points ServiceHosts at it. It also installs an io scheduler that
 * either runs tasks on a pool or parks them in held while hold is set, fakes media durations, and
 * binds one real player service. The helpers build on one another: home() launches and waits,
 * open() and complete() run a session screen to its download or end, click() finds views by text,
 * and idle() forwards started-service intents to the service. tearDown undoes the property, the
 * scheduler, the server and the pool.
 */
package uk.co.telnetro.fiveMinYoga.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;
import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.pref.PrefConstants;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.player.SessionPlayerService;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseEndUpgradeFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;
import uk.co.telnetro.fiveMinYoga.session.dialog.DownloadDialogFragment;
import uk.co.telnetro.fiveMinYoga.session.state.SessionState;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;

/**
 * A yoga session as a user runs it (Home, preview, audio download, exercises, end screen, stored result), and the
 * rules it rests on. The test is the host here: it binds and starts SessionPlayerService as Android would, serves the
 * media from LocalServices, and can hold background (io) work to see the download dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /**
     * Tasks parked while hold is true. The list itself is the lock, both when a task is parked and
     * when the test releases them.
     */
    private final List<Runnable> held = new ArrayList<>();
    /**
     * Volatile because the test thread sets it outside the lock while io tasks are being submitted
     * from other threads.
     */
    private volatile boolean hold;
    private LocalServices server;
    /**
     * One instance serves both as the bound binder and as the receiver of the commands forwarded
     * by idle().
     */
    private SessionPlayerService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() then reports the one it got.
        server = LocalServices.start(0);
        // Set before any screen launches and cleared in tearDown, so the app is pointed at this
        // server's base URL.
        System.setProperty(ServiceHosts.PROPERTY, server.baseUrl());
        // The hold check and the add share the lock with the release step. This way a task is
        // either parked and later re-submitted, or sent to the pool, never dropped.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> {
            synchronized (held) {
                if (hold) {
                    held.add(r);
                    return;
                }
            }
            pool.execute(r);
        }));
        // Every media source reports a 1000 ms duration with no preparation delay, so playback is
        // prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        service = Robolectric.buildService(SessionPlayerService.class).create().get();
        // onBind(null) yields the binder that the app's bindService calls will receive.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionPlayerService.class), service.onBind(null));
        // Onboarding done: the first open lies a day back.
        onboarded(86_400_000L);
    }

    @After
    public void tearDown() {
        // Restores the default io scheduler so that later tests do not inherit the holding one.
        RxJavaPlugins.reset();
        System.clearProperty(ServiceHosts.PROPERTY);
        server.stop();
        pool.shutdownNow();
    }

    @Test
    public void freeChallengeSessionRunsFromHomeToStoredProgress() {
        final HomeViewModel home = home();
        click("Beginner");
        // Set before the session is opened, so the download work it starts stays parked.
        hold = true;
        click(app.getString(R.string.start_session));
        final FragmentActivity activity = (FragmentActivity) Screen.follow();
        final SessionViewModel session = new ViewModelProvider(activity).get(SessionViewModel.class);
        assertEquals(SessionState.State.PREVIEW, session.getSessionState().getValue().getState());

        // With the download parked, Start opens the download dialog instead of the session.
        click(app.getString(R.string.start));
        final DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DownloadDialogFragment.TAG);
        assertEquals(app.getString(R.string.loading_voice_audio), ((TextView) dialog.requireView().findViewById(R.id.dialog_download_title)).getText().toString());
        // Clears the flag and re-submits the parked tasks under the same lock the scheduler uses.
        synchronized (held) {
            hold = false;
            held.forEach(pool::execute);
        }
        await(() -> session.getDownloadState().getValue().getState() == DownloadState.COMPLETED);
        // Once the download completes the dialog is gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DownloadDialogFragment.TAG));

        click(app.getString(R.string.start));
        final Session running = session.getSessionState().getValue().getSession();
        assertTrue(Screen.texts().contains(running.getExercises().get(0).getTitle()));
        // Advances the clock one second at a time for total + 1 steps, for example 61 steps for a
        // total of 60. Each per-second callback gets to run, and the session passes its end.
        for (int second = 0; second <= running.getTotal(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        await(() -> session.getEndState().getValue() != null && session.getEndState().getValue().getFeedback() != null);
        // The end screen shows a one-day streak, as days_pl renders it for quantity 1.
        assertTrue(Screen.texts().contains(app.getResources().getQuantityString(R.plurals.days_pl, 1, 1)));

        click(app.getString(R.string.finish));
        assertTrue(activity.isFinishing());
        assertEquals(234, shadowOf(activity).getResultCode());
        final HomeActivity homeActivity = (HomeActivity) Screen.top();
        // Robolectric does not return results on its own, so Home is handed the same code and
        // data.
        shadowOf(homeActivity).receiveResult(activity.getIntent(), 234, shadowOf(activity).getResultIntent());
        idle();
        // After this result Home shows a dialog that contains the rating bar.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_bar));

        final Challenge beginner = DatabaseUtils.findChallenge(home.getHomeState().getValue().getChallenges(), 1);
        // The pair's first value is the completed day count and its second is the total. The
        // progress bar below uses the second as its max.
        assertEquals(1, (int) beginner.calcCompletedDays().first);
        assertEquals(running.getDay() + 1, beginner.getNext().getDay());
        final RoundCornerProgressBar progress = homeActivity.findViewById(R.id.challenge_ladder_progress);
        assertEquals(1f, progress.getProgress(), 0f);
        assertEquals(beginner.calcCompletedDays().second, progress.getMax(), 0f);
    }

    /** A failed audio download says so on its sheet, and "Try again" downloads again until the audio is on disk. */
    @Test
    public void failedDownloadIsRetriedFromItsSheet() throws Exception {
        home();
        // Stopped after Home has loaded its content, so only the audio download fails.
        server.stop();
        click("Beginner");
        click(app.getString(R.string.start_session));
        final FragmentActivity activity = (FragmentActivity) Screen.follow();
        final SessionViewModel session = new ViewModelProvider(activity).get(SessionViewModel.class);
        await(() -> session.getDownloadState().getValue() != null && session.getDownloadState().getValue().getState() == DownloadState.ERROR);
        click(app.getString(R.string.start));
        final View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DownloadDialogFragment.TAG)).requireView();
        // On attempt 0 the test checks the sheet and taps retry, which fails again with the server
        // still down. Attempt 1 checks that the sheet shows the same error state again.
        for (int attempt = 0; attempt < 2; attempt++) {
            // Shown first as the sheet opens, then after a retry's progress: the message, no spinner.
            assertEquals(app.getString(R.string.download_timed_out), ((TextView) sheet.findViewById(R.id.dialog_download_title)).getText().toString());
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.dialog_download_message).getVisibility());
            assertEquals(View.GONE, sheet.findViewById(R.id.dialog_download_progress).getVisibility());
            if (attempt == 0) {
                sheet.findViewById(R.id.dialog_download_action).performClick();
                await(() -> session.getDownloadState().getValue().getState() == DownloadState.ERROR);
            }
        }
        // A new server on a new port, with the property pointed at it, before the last retry.
        server = LocalServices.start(0);
        System.setProperty(ServiceHosts.PROPERTY, server.baseUrl());
        sheet.findViewById(R.id.dialog_download_action).performClick();
        await(() -> session.getDownloadState().getValue().getState() == DownloadState.COMPLETED);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DownloadDialogFragment.TAG));
        assertTrue(session.getDownloadState().getValue().getDownloadInfo().fulfilled(false));
    }

    /** The end screen asks for a rating after the first result, a review after the 7th, feedback after the 10th. */
    @Test
    public void endAsksRateFirstReviewSeventhFeedbackTenth() {
        final Challenge beginner = DatabaseUtils.findChallenge(home().getHomeState().getValue().getChallenges(), 1);
        // Each pass completes one more session, so results counts the results stored so far.
        for (int results = 1; results <= 10; results++) {
            final FragmentActivity end = complete(beginner, beginner.getNext());
            final int code = shadowOf(end).getResultCode();
            if (results == 1) {
                assertEquals(234, code);
                assertNotNull(shadowOf(end).getResultIntent().getParcelableExtra(FeedbackData.class.getCanonicalName()));
            } else {
                assertEquals(results == 7 ? 235 : Activity.RESULT_CANCELED, code);
            }
            // Feedback is asked for on the tenth result only.
            assertEquals(results == 10, new ViewModelProvider(end).get(SessionViewModel.class).getEndState().getValue().getFeedback().shouldFeedback());
        }
    }

    /** Leaving before the end asks for cancel feedback only on a first session with no results; all cases leave. */
    @Test
    public void leavingEarlyAsksCancelFeedbackOnlyOnFirstSessionWithoutResults() {
        final Challenge beginner = DatabaseUtils.findChallenge(home().getHomeState().getValue().getChallenges(), 1);
        // Pass 0 is the first early leave and carries feedback. Pass 1 is a second early leave and
        // gets none. Pass 2 sets the first-session flag again but adds a stored result first, and
        // still gets none.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                // Still a first session (no cancel before), but with a stored result.
                app.getSharedPreferences("yoga", Context.MODE_PRIVATE).edit().putBoolean(PrefConstants.FIRST_SESSION, true).commit();
                complete(beginner, beginner.getNext());
            }
            final FragmentActivity activity = open(beginner, beginner.getNext());
            // requestFinish leaves without completing the session.
            new ViewModelProvider(activity).get(SessionViewModel.class).requestFinish();
            await(activity::isFinishing);
            final Intent data = shadowOf(activity).getResultIntent();
            assertEquals(i == 0 ? 236 : Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertEquals(i == 0, data != null && data.hasExtra(FeedbackData.class.getCanonicalName()));
        }
    }

    /**
     * Past the trial window, an unpaid user's second result shows the upgrade page once before the screen closes: it
     * offers both plans at the store's prices, its button ends at the store's sheet, and its close leaves the session.
     */
    @Test
    public void endUpgradePageShowsBeforeLeavingForUnpaidUser() {
        // Replaces setUp's one day with three days back, which puts the first open past the trial
        // window.
        onboarded(3 * 86_400_000L);
        final Challenge beginner = DatabaseUtils.findChallenge(home().getHomeState().getValue().getChallenges(), 1);
        complete(beginner, beginner.getNext());
        final FragmentActivity end = complete(beginner, beginner.getNext());
        final SessionViewModel session = new ViewModelProvider(end).get(SessionViewModel.class);
        session.requestFinish();
        idle();
        // The upgrade page holds the screen open; requestFinish alone does not finish it.
        assertFalse(end.isFinishing());
        assertTrue(session.getEndUpgradeState().getValue().isShown());
        final View upgrade = ((DialogFragment) end.getSupportFragmentManager().findFragmentByTag(PurchaseEndUpgradeFragment.class.getSimpleName())).requireView();
        // The label is laid out on two lines; replacing the line break allows comparing it with a
        // single string.
        assertEquals("$4.99 per month", ((TextView) upgrade.findViewById(R.id.upgrade_toggle_monthly_text)).getText().toString().replace('\n', ' '));
        // Compares what MenuUser.buyAndCancel returns for the upgrade button with the annual
        // product id, and the screen must stay open afterwards.
        assertEquals("uk.co.telnetro.fiveminyoga.annualafull:base", MenuUser.buyAndCancel(upgrade, app.getString(R.string.upgrade_to_pro)));
        assertFalse(end.isFinishing());
        upgrade.findViewById(R.id.purchase_end_upgrade_close).performClick();
        // Only the page's close button ends the screen.
        await(end::isFinishing);
    }

    /** Without a purchase a non-free challenge and a free daily already done open the paywall, not the session. */
    @Test
    public void lockedSessionsOpenThePaywallForUnpaidUser() {
        final HomeViewModel home = home();
        final Challenge locked = DatabaseUtils.findChallenge(home.getHomeState().getValue().getChallenges(), 2);
        assertFalse(locked.isFree());
        ((RecyclerView) Screen.top().findViewById(R.id.challenges_list)).scrollToPosition(1);
        idle();
        click(locked.getTitle());
        click(app.getString(R.string.start_session));
        assertTrue(Screen.follow() instanceof PaywallActivity);
        Screen.top().finish();

        final Daily daily = home.getHomeState().getValue().getDailies().get(0);
        Session free = null;
        for (Session one : daily.getSessions()) {
            // Picks a daily session with isBefore set whose weekday equals the daily's free day.
            // If several match, the last one wins.
            if (one.isBefore() && AppUtils.getWeekday(one.getDailyTime()) == daily.getFreeDays()) {
                free = one;
            }
        }
        // The same position is used to scroll to the row and to tap its view holder, both before
        // and after the session is done.
        final int position = daily.getSessions().indexOf(free);
        click(app.getString(R.string.daily));
        click(daily.getTitle());
        final RecyclerView sessions = Screen.top().findViewById(R.id.daily_sessions_list);
        sessions.scrollToPosition(position);
        idle();
        sessions.findViewHolderForAdapterPosition(position).itemView.performClick();
        final FragmentActivity opened = (FragmentActivity) Screen.follow();
        assertTrue(opened instanceof SessionActivity);
        // Running the free session to its end stores a result, so the second tap on the same row
        // must open the paywall.
        finishExercises(new ViewModelProvider(opened).get(SessionViewModel.class));
        opened.finish();
        idle();
        sessions.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(Screen.follow() instanceof PaywallActivity);
    }

    /** Onboarding done, first opened the given time ago, on an install that Home offers no paywall on start. */
    private void onboarded(long ago) {
        MenuUser.earlierInstall();
        // Stores the first-open time as the current time minus ago, in milliseconds.
        app.getSharedPreferences("yoga", Context.MODE_PRIVATE).edit()
                .putLong("uk.co.telnetro.fiveMinYoga.open.time", System.currentTimeMillis() - ago).commit();
    }

    private HomeViewModel home() {
        final HomeViewModel home = new ViewModelProvider((FragmentActivity) Screen.launch()).get(HomeViewModel.class);
        // Waits until the home state exists and reports that loading is done.
        await(() -> home.getHomeState().getValue() != null && home.getHomeState().getValue().isLoaded());
        return home;
    }

    /** Opens the session screen as Home does and waits for its audio to be on disk. */
    private FragmentActivity open(Master master, Session session) {
        // Builds the intent the way Home does, with null as the last argument, and brings the
        // screen up to resumed.
        final FragmentActivity activity = Robolectric.buildActivity(SessionActivity.class,
                SessionActivity.createSessionIntent(app, master, session, null)).setup().get();
        final SessionViewModel model = new ViewModelProvider(activity).get(SessionViewModel.class);
        await(() -> model.getDownloadState().getValue() != null && model.getDownloadState().getValue().getState() == DownloadState.COMPLETED);
        return activity;
    }

    /** Runs the session to its end screen and waits for the stored result to reach it. */
    private FragmentActivity complete(Master master, Session session) {
        final FragmentActivity activity = open(master, session);
        finishExercises(new ViewModelProvider(activity).get(SessionViewModel.class));
        return activity;
    }

    private void finishExercises(SessionViewModel model) {
        model.startSession();
        // Calls next() once per exercise of the running session, which carries it past the last
        // exercise.
        for (int i = 0; i < model.getSessionState().getValue().getSession().getExercises().size(); i++) {
            model.next();
        }
        // The end state and its feedback appear only after the result has been stored.
        await(() -> model.getEndState().getValue() != null && model.getEndState().getValue().getFeedback() != null);
    }

    /** Runs the main looper and hands the player commands the app started to the service, as Android would. */
    private void idle() {
        Screen.idle();
        Intent command;
        // Drains every service intent the app started. Only the ones with an action are delivered,
        // always with start id 1.
        while ((command = shadowOf(app).getNextStartedService()) != null) {
            if (command.getAction() != null) {
                service.onStartCommand(command, 0, 1);
            }
        }
        // Idles a second time so that work the service posted while handling commands also runs.
        Screen.idle();
    }

    private void await(BooleanSupplier done) {
        // At most 400 rounds of idle plus a 25 ms sleep, about 10 seconds in sleeps, before the
        // final assertion reports the timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test error instead of being swallowed.
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the visible view showing the text (or its clickable parent) on the top screen. */
    private void click(String text) {
        View view = find(Screen.top().getWindow().getDecorView(), text);
        // Climbs from the matching text view to its first clickable ancestor. The view is null if
        // none exists, and assertNotNull then fails with the text as its message.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so matches inside it are never
        // returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so a styled text still matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first match found wins, even if later siblings also
            // match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
