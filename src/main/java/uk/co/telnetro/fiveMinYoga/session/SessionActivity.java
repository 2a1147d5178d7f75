/*
 * Hosts one session. It reads a Master, a Session and an optional Level from the launch intent and
 * hands them to SessionViewModel. From then on it reacts to that model's LiveData, placing a
 * fragment in the container for each SessionState and updating the toolbar. A
 * SessionPlayerConnection binds the music player service, and its callbacks read the binder's
 * playing flag and push it into the model, whose music state drives the toolbar toggle. Back
 * presses and the toolbar back button both go through requestFinish, so the activity closes only
 * when the model emits FINISH.
 */
package uk.co.telnetro.fiveMinYoga.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.databinding.ActivitySessionBinding;
import uk.co.telnetro.fiveMinYoga.menu.fragments.WhatsFreeSlidesFragment;
import uk.co.telnetro.fiveMinYoga.player.SessionPlayerManager;
import uk.co.telnetro.fiveMinYoga.player.binder.SessionBinderApi;
import uk.co.telnetro.fiveMinYoga.player.callback.SessionPlayerCallback;
import uk.co.telnetro.fiveMinYoga.player.connect.SessionPlayerConnection;
import uk.co.telnetro.fiveMinYoga.player.connect.SessionPlayerProvider;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.session.fragments.BoardingFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.EndFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.PreviewFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.ReviewFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.SessionFragment;
import uk.co.telnetro.fiveMinYoga.session.state.SessionState;
import uk.co.telnetro.fiveMinYoga.session.state.end.RateState;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class SessionActivity extends Hilt_SessionActivity implements
        CompoundButton.OnCheckedChangeListener, SessionPlayerProvider, SessionPlayerCallback {

    /**
     * Puts all three objects in as Parcelable extras. level may be null, because onCreate reads it
     * but never requires it.
     */
    public static Intent createSessionIntent(
            Context context, Master master, Session session, Level level) {
        Intent intent  = new Intent(context, SessionActivity.class);
        intent.setExtrasClassLoader(Master.class.getClassLoader());
        intent.setExtrasClassLoader(Session.class.getClassLoader());
        intent.putExtra(MASTER, master);
        intent.putExtra(LEVEL, level);
        intent.putExtra(SESSION, session);
        return intent;
    }

    /**
     * These keys are shared by createSessionIntent and onCreate, so both sides must use the same
     * string.
     */
    private static final String SESSION =
            "uk.co.telnetro.fiveMinYoga.session";

    private static final String MASTER =
            "uk.co.telnetro.fiveMinYoga.master";

    private static final String LEVEL =
            "uk.co.telnetro.fiveMinYoga.level";

    @Inject
    ConfigApi configApi;

    @Inject
    LocaleApi localeApi;

    /**
     * binding is set before any early exit. sessionViewModel and sessionPlayerConnection stay null
     * when onCreate finishes early, which is why getSessionBinderApi and onDestroy check the
     * connection for null.
     */
    ActivitySessionBinding binding;
    SessionViewModel sessionViewModel;
    SessionPlayerConnection sessionPlayerConnection;
    /**
     * Set true in onPause and false in onResume. onConnected reads it to skip loading the player
     * while the activity is paused.
     */
    final AtomicBoolean inBackground = new AtomicBoolean(false);

    @Override
    protected void onPause() {
        super.onPause();
        inBackground.set(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground.set(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // keep the screen on during the session
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSnackBar(binding.getRoot());

        Intent intent = getIntent();

        // Without an intent there is nothing to show, so the activity closes before any view model
        // exists.
        if (intent == null) {
            finish();
            return;
        }

        intent.setExtrasClassLoader(Level.class.getClassLoader());
        intent.setExtrasClassLoader(Session.class.getClassLoader());
        Master master = intent.getParcelableExtra(MASTER);
        Session session = intent.getParcelableExtra(SESSION);

        // Master and session are required. level is read further down and may be null, so it is
        // not checked here.
        if (master == null || session == null) {
            Logger.e("Sever issue occurred. No session data.");
            finish();
            return;
        }

        UiUtil.styleRefresh(binding.sessionLoading);
        // loading indicator only, no user pull to refresh
        binding.sessionLoading.setEnabled(false);

        // init runs on every onCreate, including after a configuration change, with the same
        // extras.
        sessionViewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        Level level = intent.getParcelableExtra(LEVEL);
        sessionViewModel.init(this, master, session, level);

        binding.toolbarBack.setOnClickListener(v -> sessionViewModel.requestFinish());

        sessionPlayerConnection = new SessionPlayerConnection(this);
        // a restored preview or session fragment skips the connect branch below
        Fragment restoredFragment = findCurrentFragment();
        // Without this reconnect, a recreated activity that already shows a player fragment would
        // never bind the service. The PREVIEW branch connects only when it places a new
        // PreviewFragment.
        if (savedInstanceState != null && (restoredFragment instanceof PreviewFragment
                || restoredFragment instanceof SessionFragment)) {
            sessionPlayerConnection.connect();
        }

        // disabled until the player service is ready
        updateMusicState(false);

        sessionViewModel.getLoadingState().observe(this, state ->
                binding.sessionLoading.setRefreshing(state.loading()));

        sessionViewModel.getLoadPlayerState().observe(this,state -> {
            if (state == null) { return; }
            // Asks the player service, through SessionPlayerManager, to load the music entity
            // carried by the state.
            SessionPlayerManager.load(this, state.musicEntity());
        });

        sessionViewModel.getMusicState().observe(this, music -> {
            // Null means no usable music, so the toggle is disabled and drawn at half alpha.
            if (music == null) {
                binding.toolbarMusic.setEnabled(false);
                binding.toolbarMusic.setAlpha(.5f);
                Logger.i("Session music is not available");
            } else {
                binding.toolbarMusic.setEnabled(true);
                binding.toolbarMusic.setAlpha(1f);
                // The listener is detached around setChecked so that syncing from the model does
                // not fire onCheckedChanged. Otherwise the sync would call play or pause and write
                // back into the model.
                binding.toolbarMusic.setOnCheckedChangeListener(null);
                binding.toolbarMusic.setChecked(music);
                binding.toolbarMusic.setOnCheckedChangeListener(this);
            }
        });

        sessionViewModel.getEndState().observe(this,state -> {
            if (state == null) { return; }
            // hide back while a rating is pending
            RateState rateState = state.getRate();
            // For example, shouldRate true and rated false gives GONE. Every other combination
            // gives VISIBLE.
            binding.toolbarBack.setVisibility(rateState.shouldRate() && !rateState.rated() ? View.GONE : View.VISIBLE);
        });

        sessionViewModel.getEndUpgradeState().observe(this, data -> {
            if (data != null && data.isShown()) {
                showEndUpgradePurchase(data);
            }
        });

        // pass back feedback if applicable
        sessionViewModel.getFeedbackDataState().observe(this,feedbackData -> {
            if (feedbackData == null) { return; }
            // The result is only set, not sent. The caller receives it with FEEDBACK_RC when this
            // activity finishes, and a later feedback value replaces an earlier one.
            Intent feedback = new Intent("feedback");
            feedback.putExtra(FeedbackData.class.getCanonicalName(), feedbackData);
            setResult(Constants.FEEDBACK_RC, feedback);
        });

        sessionViewModel.getSessionState().observe(this,state -> {
            if (state == null) { return; }

            // Each branch places a new fragment only when the container does not already hold that
            // type. A repeated or re-delivered state therefore keeps the existing fragment and its
            // state.
            Fragment fragment = findCurrentFragment();

            binding.toolbarTitle.setText(state.getTitle());
            SessionState.State sessionState = state.getState();

            if (sessionState == SessionState.State.BOARDING) {
                if (!(fragment instanceof BoardingFragment)) {
                    placeFragment(new BoardingFragment());
                }

            } else if (sessionState == SessionState.State.PREVIEW) {
                if (!(fragment instanceof PreviewFragment)) {
                    // The master title replaces the state title only when the preview is first
                    // placed. A repeated PREVIEW state keeps the title set just above.
                    binding.toolbarTitle.setText(state.getMasterTitle());
                    // Binds the player service as the preview appears; onConnected then decides
                    // whether to load the music.
                    sessionPlayerConnection.connect();
                    placeFragment(new PreviewFragment());
                }

            } else if (sessionState == SessionState.State.SESSION) {
                if (!(fragment instanceof SessionFragment)) {
                    placeFragment(new SessionFragment());
                }

            } else if (sessionState == SessionState.State.END) {
                binding.toolbarTitle.setText(state.getTitle());
                if (!(fragment instanceof EndFragment)) {
                    placeFragment(new EndFragment());
                }

            } else if (sessionState == SessionState.State.WHATS_FREE) {
                if (!(fragment instanceof WhatsFreeSlidesFragment)) {
                    placeFragment(new WhatsFreeSlidesFragment());
                }

            } else if (sessionState == SessionState.State.REVIEW) {
                if (!(fragment instanceof ReviewFragment)) {
                    placeFragment(new ReviewFragment());
                }

            } else if (sessionState == SessionState.State.FINISH) {
                // FINISH closes the activity, and onDestroy then sees isFinishing true and may
                // release the player.
                finish();
            }
        });

        // Back is always consumed and routed to the model, so the model decides whether the
        // session can end.
        getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                sessionViewModel.requestFinish();
            }
        });
    }

    @Override
    protected int navigateId() {
        // Supplies the id of the fragment container to the base class.
        return R.id.session_container;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.i("Music toggle state. ON: %s", isChecked);
        sessionViewModel.updateMusicState(isChecked, true);
        if (isChecked) {
            SessionPlayerManager.play(this);
        } else {
            SessionPlayerManager.pause(this);
        }
    }

    @Nullable
    @Override
    public SessionBinderApi getSessionBinderApi() {
        // Null when onCreate exited before creating the connection; otherwise whatever API the
        // connection holds.
        return sessionPlayerConnection != null ?
                sessionPlayerConnection.getSessionPlayerApi() : null;
    }

    @Override
    public void onConnected() {
        Logger.i("Session Player Service Connected.");

        // load the player only while in the foreground and not finishing
        if (!inBackground.get() && !isFinishing()) {
            sessionViewModel.loadPlayer(this);
        }

        // Resets the music state to null, which disables the toggle, then subscribes this activity
        // to the binder's player events.
        sessionViewModel.updateMusicState(null, false);
        getSessionBinderApi().bindListener(this);
    }

    /**
     * If the binder exists and is ready, its playing flag becomes the music state; otherwise the
     * state is null. For example, ready and not playing gives false, so the toggle is enabled but
     * unchecked. doAction is passed through unchanged.
     */
    private void updateMusicState(boolean doAction) {
        SessionBinderApi sessionBinderApi = getSessionBinderApi();
        if (sessionBinderApi != null && sessionBinderApi.isReady()) {
            boolean isPlaying = sessionBinderApi.isPlaying();
            sessionViewModel.updateMusicState(isPlaying, doAction);

        } else {
            sessionViewModel.updateMusicState(null, doAction);
        }
    }

    @Override
    public void onReady() {
        // Playback starts on its own only when the config has music on; either way the toggle is
        // then synced.
        if (configApi.hasMusicOn()) {
            SessionPlayerManager.play(this);
        }
        updateMusicState(false);
    }

    @Override
    public void onPlaybackStarted(long position) { updateMusicState(true); }

    @Override
    public void onPlaybackStopped(long position) { updateMusicState(true); }

    @Override
    public void onDisconnected() {
        Logger.e("Session Player Disconnected.");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SessionBinderApi sessionBinderApi = getSessionBinderApi();
        if (sessionBinderApi != null) {
            // Detaches this activity from the binder before disconnecting, so later player events
            // do not reach a destroyed activity.
            sessionBinderApi.bindListener(null);
        }

        if (sessionPlayerConnection != null &&
                sessionPlayerConnection.isConnectionAvailable()) {
            sessionPlayerConnection.disconnect();
        }

        // if player was loaded, free up resources via service call,
        // only when finishing and not on configuration change
        if (isFinishing() && sessionBinderApi != null && sessionBinderApi.isLoaded()) {
            SessionPlayerManager.release(this);
        }

        Logger.i("Session Activity Destroyed.");
    }

    @NonNull
    @Override
    public Context getConnectionContext() { return this; }
}
