/*
 * Robolectric tests of the session screen as it is opened from Home, with the Services rule
 * standing in for the backends. Setup walks Home to the first challenge's session start, keeps the
 * intent Home launches, and registers a real SessionPlayerService binder so that binding succeeds.
 * Each test then builds SessionActivity from that intent and drives the audio download, the
 * preview start, the exercise steps or leaving. It checks the files in the app's files dir, the
 * requests the local server received and the Firestore documents. The single-thread io executor
 * and the latch let one test stall background work on purpose.
 */
package uk.co.telnetro.fiveMinYoga.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import server.LocalServices;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.player.SessionPlayerService;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;

@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {
    /**
     * The rule's server serves the downloads and records each request for last(path) to return.
     * Stopping it makes the downloads fail.
     */
    @Rule
    public Services services = new Services();

    private final File files = RuntimeEnvironment.getApplication().getFilesDir();
    private HomeActivity home;
    private Intent sessionIntent;
    private SessionActivity session;
    /**
     * With a single thread, a task blocked on the latch holds up every io task queued after it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Count of one: released either by the test itself or by resetIo, so the blocked task can end
     * and the executor can shut down.
     */
    private final CountDownLatch network = new CountDownLatch(1);

    /** Home, first challenge, first day's "Start session"; the player service binds as on a device. */
    @Before
    public void chooseFirstSession() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home fills its list asynchronously, so the test waits for the challenge title to exist
        // before clicking.
        Services.await(() -> home.findViewById(R.id.item_challenge_title) != null);
        ((View) home.findViewById(R.id.item_challenge_title).getParent()).performClick();
        Services.await(() -> home.findViewById(R.id.item_session_start) != null);
        home.findViewById(R.id.item_session_start).performClick();
        // The intent Home would launch. Every test reuses it to build the session screen.
        sessionIntent = shadowOf(home).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create services on bind. Mapping the component to this binder makes
        // the app's bindService receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionPlayerService.class),
                Robolectric.buildService(SessionPlayerService.class).create().get().onBind(sessionIntent));
    }

    @After
    public void resetIo() {
        // Puts back the default io scheduler that the download test replaces. The countDown frees
        // the blocked thread even if a test failed before releasing it.
        RxJavaPlugins.reset();
        network.countDown();
        io.shutdown();
    }

    /** Opens the session screen and waits for its download to end in the given state. */
    private void openSession(DownloadState state) throws InterruptedException {
        // setup() runs the whole create, start and resume sequence, and the download starts from
        // it.
        session = Robolectric.buildActivity(SessionActivity.class, sessionIntent).setup().get();
        SessionViewModel viewModel = new ViewModelProvider(session).get(SessionViewModel.class);
        Services.await(() -> viewModel.getDownloadState().getValue().getState() == state);
    }

    private boolean shown(View root, int id) {
        View view = root.findViewById(id);
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        return view != null && view.isShown();
    }

    @Test
    public void musicAndVoiceDownloadAndUnpackWhileTheDialogShows() throws Exception {
        // Background work waits until the dialog is up, as a slow network would make it.
        io.execute(() -> {
            try {
                network.await();
            } catch (InterruptedException ignored) {
            }
        });
        // From here io work runs on that executor and queues behind the blocked task. The download
        // cannot move on until network.countDown().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        session = Robolectric.buildActivity(SessionActivity.class, sessionIntent).setup().get();
        session.findViewById(R.id.preview_start).performClick();
        Services.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the download is held, the dialog shows the voice-loading title.
        assertEquals(session.getString(R.string.loading_voice_audio), ((TextView) dialog.findViewById(R.id.dialog_download_title)).getText().toString());

        // Opening the latch lets the queued download and unpack work run.
        network.countDown();
        Services.await(() -> !dialog.isShowing());
        assertEquals("GET", services.last("/yogaapp/Yoga/Voice/EN_YogaVoice.zip").method());
        assertTrue(new File(files, "audio/music/Piano.m4a").length() > 44);
        for (String voice : new String[]{"Pose1A.m4a", "Pose1D.m4a", "End.m4a"}) {
            assertTrue(voice, new File(files, "audio/voice/en/" + voice).length() > 44);
        }
        // The downloaded archive no longer exists after unpacking; only the extracted files
        // remain.
        assertFalse(new File(files, "audio/voice/en/EN_YogaVoice.zip").exists());
        // With the audio on disk, a second start goes straight to the countdown without a dialog.
        session.findViewById(R.id.preview_start).performClick();
        Services.await(() -> shown(session.getWindow().getDecorView(), R.id.session_countdown));
        assertTrue(shown(session.getWindow().getDecorView(), R.id.session_countdown));
    }

    /** Turning the device on the preview binds the new screen to the player service again. */
    @Test
    public void turningTheDeviceOnThePreviewBindsThePlayerAgain() throws Exception {
        final ActivityController<SessionActivity> controller = Robolectric.buildActivity(SessionActivity.class, sessionIntent).setup();
        // Waits for the first bind so that recreate() tests binding again, not a bind that had not
        // yet happened.
        Services.await(() -> controller.get().getSessionBinderApi() != null);
        session = controller.recreate().get();
        Services.await(() -> session.getSessionBinderApi() != null);
        assertNotNull(session.getSessionBinderApi());
    }

    @Test
    public void failedDownloadOffersToRetry() throws Exception {
        // Stopped before the screen opens, so the download can only end in ERROR.
        services.server.stop();
        openSession(DownloadState.ERROR);
        session.findViewById(R.id.preview_start).performClick();
        Services.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(session.getString(R.string.download_timed_out), ((TextView) dialog.findViewById(R.id.dialog_download_title)).getText().toString());
        // The action button must be visible so the user can retry.
        assertTrue(dialog.findViewById(R.id.dialog_download_action).isShown());
        // A failed download leaves no music file behind.
        assertFalse(new File(files, "audio/music/Piano.m4a").exists());
    }

    @Test
    public void completedSessionIsSavedToTheDocumentStore() throws Exception {
        // Signs an account in through the rule, so the finished result has a user to be stored
        // under.
        Services.verifiedAccount("ana@example.org", "secret1");
        openSession(DownloadState.COMPLETED);
        session.findViewById(R.id.preview_start).performClick();
        Services.await(() -> shown(session.getWindow().getDecorView(), R.id.exercise_next));
        // Three taps on next with an idle after each step through the exercises to the end.
        for (int i = 0; i < 3; i++) {
            session.findViewById(R.id.exercise_next).performClick();
            Screen.idle();
        }

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        CollectionReference results = FirebaseFirestore.getInstance().collection("Users").document(uid).collection("Results");
        // Polls the user's Results collection until the stored result appears.
        Services.await(() -> !results.get().getResult().isEmpty());
        DocumentSnapshot saved = results.get().getResult().getDocuments().get(0);
        // The document id is the result's timestamp written as a string.
        assertEquals(String.valueOf(saved.get("timestamp")), saved.getId());
        assertEquals(1L, saved.get("sessionId"));
        assertEquals(105L, saved.get("duration"));
    }

    @Test
    public void feedbackOnLeavingTheFirstSessionReachesTheServer() throws Exception {
        openSession(DownloadState.COMPLETED);
        // Leaving from the preview, before any exercise, counts as cancelling the session.
        session.findViewById(R.id.toolbar_back).performClick();
        Services.await(() -> session.isFinishing());
        // Robolectric does not deliver activity results by itself. This hands Home the code and
        // data the session finished with.
        shadowOf(home).receiveResult(sessionIntent, shadowOf(session).getResultCode(), shadowOf(session).getResultIntent());
        Services.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_feedback_edit)).setText("Too fast for me");
        // Sending the feedback must produce a request to the /appfeedback endpoint, with the typed
        // text in the message parameter.
        dialog.findViewById(R.id.dialog_feedback_btn).performClick();
        Services.await(() -> services.last("/appfeedback") != null);
        LocalServices.Received feedback = services.last("/appfeedback");
        assertEquals("Android Yoga Beginner 1 1 Session Cancel ", feedback.query().get("os"));
        assertEquals("Too fast for me", feedback.query().get("message"));
    }
}
