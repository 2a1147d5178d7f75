/*
 * Drives one yoga session for the UI through LiveData fields, from preview and optional pace
 * boarding through timed exercise playback to an end screen with badge, rating and feedback, and
 * finally exit. init fills the preview and session state, then startSession rebuilds the session
 * with exercise times scaled by pace. start and stop post or remove a one-second tick on a
 * Handler; the tick counts down the pause, then the exercise, and calls next at zero. next and
 * previous move the position held in SessionState and rebuild ExerciseState, and reaching END
 * stores a Result in the database and remote repositories. Separately, loadPlayer checks the music
 * and voice files on disk, downloads any that are missing and publishes the player state, while
 * attemptStart holds the session back according to the download state.
 */
package uk.co.telnetro.fiveMinYoga.session;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApi;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApiImpl.AudioType;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.base.BaseObserver;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.player.entity.MusicEntity;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.ResultResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;
import uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepository;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.AudioInfo;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadInfo;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;
import uk.co.telnetro.fiveMinYoga.session.badge.Badge;
import uk.co.telnetro.fiveMinYoga.session.badge.BadgeRelapse;
import uk.co.telnetro.fiveMinYoga.session.badge.ChallengeBadge;
import uk.co.telnetro.fiveMinYoga.session.badge.DailyBadge;
import uk.co.telnetro.fiveMinYoga.session.state.BoardingState;
import uk.co.telnetro.fiveMinYoga.session.state.DownloadAudioState;
import uk.co.telnetro.fiveMinYoga.session.state.ExerciseState;
import uk.co.telnetro.fiveMinYoga.session.state.LoadingState;
import uk.co.telnetro.fiveMinYoga.session.state.PlayerState;
import uk.co.telnetro.fiveMinYoga.session.state.PreviewState;
import uk.co.telnetro.fiveMinYoga.session.state.SessionState;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndState;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradeData;
import uk.co.telnetro.fiveMinYoga.session.state.end.FeedbackState;
import uk.co.telnetro.fiveMinYoga.session.state.end.RateState;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class SessionViewModel extends BaseViewModel {

    /**
     * The tick sound plays on any counting tick whose stored countdown is 5 or less. The check
     * reads the value from before that tick's decrement is stored.
     */
    private static final int COUNTDOWN_FOR_TICK = 5;
    /**
     * Delay in milliseconds passed to postDelayed, so 1000 gives one tick per second.
     */
    private final long sessionSpeed = 1000;
    /**
     * Each field holds one piece of screen state and is exposed read-only through the getters at
     * the bottom. setValue is used throughout, so every update has to happen on the main thread,
     * which is why the async callbacks observe on the main thread.
     */
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final MutableLiveData<BoardingState> boardingState = new MutableLiveData<>();
    private final MutableLiveData<PreviewState> previewState = new MutableLiveData<>();
    private final MutableLiveData<SessionState> sessionState = new MutableLiveData<>();
    private final MutableLiveData<ExerciseState> exerciseState = new MutableLiveData<>();
    private final MutableLiveData<EndState> endState = new MutableLiveData<>();
    private final MutableLiveData<EndUpgradeData> endUpgradeState = new MutableLiveData<>();
    private final MutableLiveData<FeedbackData> feedbackDataState = new MutableLiveData<>();
    /**
     * Besides feeding the UI, this field acts as a guard: once it holds a value, loadPlayer and
     * loadMusicPlayer return without building a second player.
     */
    private final MutableLiveData<PlayerState> loadPlayerState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> musicState = new MutableLiveData<>(false);
    private final MutableLiveData<DownloadAudioState> downloadState = new MutableLiveData<>();
    private final PreferenceApi preferenceApi;
    private final LocaleApi localeApi;
    private final ConfigApi configApi;
    private final MediaApi mediaApi;
    private final PurchaseApi purchaseApi;
    private final ConcessionApi concessionApi;
    private final EventApi eventApi;
    private final DatabaseRepository databaseRepository;
    private final RemoteRepository remoteRepository;
    private final DownloadRepository downloadRepository;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view model, so
     * ticks run on that thread.
     */
    private final Handler playbackHandler;
    /**
     * A single runnable instance is used, so removeCallbacks in stop can find and cancel the
     * pending post.
     */
    private Runnable playbackRunnable;

    /**
     * Stores the injected dependencies and builds the tick runnable. Nothing is posted until start
     * is called.
     */
    @Inject
    SessionViewModel(PreferenceApi preferenceApi, LocaleApi localeApi, ConfigApi configApi, MediaApi mediaApi,
                     PurchaseApi purchaseApi, ConcessionApi concessionApi, EventApi eventApi, DatabaseRepository databaseRepository,
                     RemoteRepository remoteRepository, DownloadRepository downloadRepository) {
        this.preferenceApi = preferenceApi;
        this.localeApi = localeApi;
        this.configApi = configApi;
        this.mediaApi = mediaApi;
        this.purchaseApi = purchaseApi;
        this.concessionApi = concessionApi;
        this.eventApi = eventApi;
        this.databaseRepository = databaseRepository;
        this.remoteRepository = remoteRepository;
        this.downloadRepository = downloadRepository;
        this.playbackHandler = new Handler();
        // The tick rereads exerciseState every time, so a stop that flips playback to false ends
        // the loop even when a post is already queued.
        this.playbackRunnable = () -> {
            ExerciseState current = exerciseState.getValue();
            if (current != null) {
                // Skip if session has been stopped.
                if (!current.playback()) {
                    return;
                }
                // Schedules the next tick.
                Runnable runnable = () -> playbackHandler.postDelayed(playbackRunnable, sessionSpeed);
                // Count down the pause first, before the exercise countdown.
                ExerciseState pausedState = current.decrementPause();
                if (pausedState != null) {
                    Logger.i("Decrement pause: %d", pausedState.pause());
                    exerciseState.setValue(pausedState);
                    runnable.run();
                    return;
                }
                // Decrement main countdown.
                ExerciseState decrementedState = current.decrement();
                Logger.i("Decrement pause released: %d", decrementedState.pause());
                // Go to the next exercise.
                if (decrementedState.countdown() == 0) {
                    next();
                } else {
                    // These two calls run before the decremented state is stored, so they see the
                    // countdown as it stood at the start of this tick.
                    playbackExerciseAudio();
                    playbackTickAudio();
                    exerciseState.setValue(decrementedState);
                }
                runnable.run();
            }
        };
    }

    /**
     * Builds the preview from the unscaled exercises and the current pace, pause and end-audio
     * settings, at position 0. Exercise times are scaled by pace only later, in startSession.
     */
    public void init(Context context, Master master, Session session, Level level) {
        // Use session state as a guard to not re-init the session.
        if (sessionState.getValue() != null) {
            return;
        }

        eventApi.logFirstSession(master.getTable());

        PaceType pace = configApi.getPace();
        PauseType pause = configApi.getPause();
        boolean audioEndEnabled = configApi.isAudioEndEnabled();

        String title = UiUtil.formatSessionTitle(context, localeApi, master, session);
        PreviewState previewData = new PreviewState(pace, pause, audioEndEnabled, session.getIntro(), title, session.getExercises());
        previewState.setValue(previewData);

        SessionState currentState = new SessionState(SessionState.State.PREVIEW, master, session, level, 0, title);
        sessionState.setValue(currentState);

        // Playback starts off. The countdown equals the first exercise's raw time until
        // startSession replaces it.
        exerciseState.setValue(buildExerciseState(currentState, false));
    }

    /**
     * Returns without effect until loadPlayer or downloadAudio has set a download state.
     */
    public void attemptStart() {
        DownloadAudioState downloadAudioState = downloadState.getValue();
        if (downloadAudioState == null) {
            return;
        }

        // Audio is ready or its download is ignored.
        DownloadState download = downloadAudioState.getState();
        if (download == DownloadState.COMPLETED || download == DownloadState.IGNORE) {
            startSession();
            return;
        }

        // First attempt only activates the download state; the next one starts the session.
        boolean validState = download == DownloadState.NETWORK_ERROR || download == DownloadState.ERROR || download == DownloadState.IN_PROGRESS;
        if (validState) {
            if (!downloadAudioState.isActive()) {
                downloadState.setValue(new DownloadAudioState(downloadAudioState, true));
            } else {
                startSession();
            }
        }
    }

    /**
     * Returns if init has not run. The result replaces both the exercise and session state with
     * the paced copy at position 0, in SESSION state.
     */
    public void startSession() {
        SessionState originState = sessionState.getValue();
        if (originState == null) {
            return;
        }

        PaceType pace = configApi.getPace();
        Session originSession = originState.getSession();
        Master master = originState.getMaster();
        Level level = originState.getLevel();

        // Scale exercise times by the selected pace.
        List<Exercise> exercises = new LinkedList<>();
        for (Exercise exercise : originSession.getExercises()) {
            // Truncating cast: with a speed of 2, a 45-second exercise becomes 22 seconds. The
            // copies go into a new list, so the original session that the preview showed is left
            // unchanged.
            int dynamicSecond = (int) (exercise.getTime() / pace.getSpeed());
            Exercise modifiedExercise = new Exercise(exercise.getId(), dynamicSecond, exercise.getImage(), exercise.getTitle(), exercise.getDescription(),
                    exercise.getTitleAudio(), exercise.getAudioB(), exercise.getAudioC(), exercise.getAudioD());
            exercises.add(modifiedExercise);
        }
        Session session = new Session(originSession, exercises);

        // Session starts from the first exercise.
        SessionState currentState = new SessionState(SessionState.State.SESSION, master, session, level, 0, originState.getTitle());
        Logger.i("Start session with pace: %s. Total: %s", pace.name(), UiUtil.secondsToString(currentState.getTotal()));

        // exerciseState is set before sessionState, because LiveData notifies observers
        // synchronously. Anything reacting to the SESSION state then already reads an exercise
        // state sized for it.
        exerciseState.setValue(buildExerciseState(currentState, false));
        sessionState.setValue(currentState);
    }

    /**
     * Acts only when playback is off, so repeated calls cannot queue a second tick. withPlayback
     * resets the pause to the configured seconds, and the first tick fires one second later.
     */
    public void start() {
        ExerciseState current = exerciseState.getValue();
        if (current != null && !current.playback()) {
            int pause = configApi.getPause().getSeconds();
            current = current.withPlayback(true, pause);
            Logger.i("Start exercise. Playback: %s | Pause: %d", current.playback(), pause);
            exerciseState.setValue(current);
            playbackHandler.postDelayed(playbackRunnable, sessionSpeed);
            // Clear queued audio, e.g. after next > prev.
            mediaApi.clearQueue();
        }
    }

    /**
     * Acts only while playing. The pause is zeroed, so the next start applies a fresh pause, and
     * the pending tick is removed.
     */
    public void stop() {
        ExerciseState current = exerciseState.getValue();
        if (current != null && current.playback()) {
            current = current.withPlayback(false, 0);
            Logger.i("Stop exercise. Playback: %s", current.playback());
            exerciseState.setValue(current);
            playbackHandler.removeCallbacks(playbackRunnable);
        }
    }

    /**
     * Called by the user or by the tick when a countdown reaches zero. It advances one exercise,
     * or at the last one moves to END, saves the result and closes the session.
     */
    public void next() {
        SessionState current = sessionState.getValue();
        if (current == null) {
            return;
        }

        SessionState next = getNext(current);
        // getNext returns null only when the state has no session, and then the screen exits
        // directly.
        if (next == null) {
            finishSession();
            return;
        }

        // At END, completeSession runs first; it stops playback and starts the result save. Users
        // without access get the daily session locked.
        if (next.getState() == SessionState.State.END) {
            mediaApi.playLocalizedEnd();
            completeSession(next);
            if (!purchaseApi.hasAccess()) {
                configApi.lockDaily(current.getMaster(), current.getSession());
            }
            sessionState.setValue(next);

            // endState is only created here. The result callback in completeSession is delivered
            // by observeOn on the main thread, which posts to the looper, so it runs after this
            // method returns and fills badge and feedback into this value.
            if (next.isLast()) {
                Session session = current.getSession();
                endState.setValue(new EndState(session, new RateState(false, false, false), null, null, null));
            }

        } else {
            sessionState.setValue(next);

            ExerciseState exercise = exerciseState.getValue();
            // Keeps the current playback flag, so auto-advance continues and a manual skip while
            // paused stays paused.
            boolean playback = exercise != null && exercise.playback();
            exerciseState.setValue(buildExerciseState(next, playback));

            // Clear queued audio, e.g. after next > prev.
            mediaApi.clearQueue();
        }
    }

    /**
     * Steps back one exercise and keeps the playback flag. On the first exercise the PLAY marker
     * is not stored; instead start() resumes playback if it is off.
     */
    public void previous() {
        SessionState current = sessionState.getValue();
        if (current == null) {
            return;
        }

        SessionState prev = getPrevious(current);
        if (prev.getState() == SessionState.State.PLAY) {
            start();
        } else {
            sessionState.setValue(prev);

            ExerciseState exercise = exerciseState.getValue();
            boolean playback = exercise != null && exercise.playback();
            exerciseState.setValue(buildExerciseState(prev, playback));
        }

        // Clear queued audio, e.g. after next > prev.
        mediaApi.clearQueue();
    }

    /**
     * A null value is published but never saved, and store set to false changes only what the UI
     * shows.
     */
    public void updateMusicState(Boolean music, boolean store) {
        musicState.setValue(music);
        if (music != null && store) {
            configApi.setMusic(music);
        }
    }

    /**
     * Runs once per view model and needs init to have run. The player loads at once when the files
     * already on disk are enough, and any missing audio is then downloaded.
     */
    public void loadPlayer(Context context) {
        // Don't load music player twice.
        PlayerState cachePlayerState = loadPlayerState.getValue();
        if (cachePlayerState != null) {
            return;
        }

        SessionState viewModelSession = sessionState.getValue();
        ExerciseState exerciseState = this.exerciseState.getValue();
        if (viewModelSession == null || exerciseState == null) {
            return;
        }

        // Use the master's music unless a specific music type is selected.
        Master master = viewModelSession.getMaster();
        MusicType musicType = configApi.getMusicType();
        Logger.i("Music type obtained: %s", musicType);

        // AUTO and NONE both fall back to the master's own music file. Any other type supplies its
        // own file.
        String musicFile = musicType == MusicType.AUTO || musicType == MusicType.NONE ? master.getMusic() : musicType.getFile();

        mediaApi.setLogsMuted(false);
        DownloadInfo downloadInfo = buildDownloadInfo(context, musicFile, viewModelSession.getSession());
        // Everything is already on disk, so no download is started and attemptStart can begin the
        // session immediately.
        if (downloadInfo.fulfilled(true)) {
            downloadState.setValue(new DownloadAudioState(downloadInfo, DownloadState.COMPLETED, false));
            loadMusicPlayer(downloadInfo);
            return;
        }

        // Music alone may already be usable, so the player is loaded before the voice files are
        // fetched.
        if (downloadInfo.isMusicValid()) {
            loadMusicPlayer(downloadInfo);
        }

        downloadAudio(context, downloadInfo);
    }

    /**
     * Starts the missing audio's download again after a failed attempt.
     */
    public void retryDownload(Context context) {
        DownloadAudioState state = downloadState.getValue();
        if (state != null) {
            downloadAudio(context, state.getDownloadInfo());
        }
    }

    /**
     * Publishes IN_PROGRESS, NETWORK_ERROR or IGNORE right away. The repository's result later
     * moves the state to COMPLETED or ERROR.
     */
    private void downloadAudio(Context context, DownloadInfo downloadInfo) {
        // Missing audio can only be downloaded with a network connection.
        boolean noNetworkConnection = !AppUtils.isNetworkConnected(context);
        if (noNetworkConnection) {
            Logger.w("No network connection. Abort download.");
            mediaApi.setLogsMuted(true);

            // Network error is reported only once; afterwards it is ignored.
            if (configApi.getAndSetDownloadNetworkError()) {
                Logger.i("Ignore no network for download.");
                downloadState.setValue(new DownloadAudioState(downloadInfo, DownloadState.IGNORE, false));
            } else {
                downloadState.setValue(new DownloadAudioState(downloadInfo, DownloadState.NETWORK_ERROR, false));
            }
            return;
        }

        Logger.i("Enter downloading phase. Audio is not fulfilled.");
        // Set before subscribing, so validateDownload and postDownloadError find a state to copy
        // with its DownloadInfo.
        downloadState.setValue(new DownloadAudioState(downloadInfo, DownloadState.IN_PROGRESS, false));
        // The repository works on an io thread, and results return on the main thread because the
        // callbacks call setValue.
        downloadRepository.download(downloadInfo.getMusic(), downloadInfo.voiceDownloadRequired())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<DownloadState>() {
                    @Override
                    public void onNext(DownloadState downloadState) {
                        // Downloaded files still need to be verified.
                        if (downloadState == DownloadState.COMPLETED) {
                            validateDownload();
                        } else if (downloadState == DownloadState.ERROR) {
                            postDownloadError();
                        } else {
                            Logger.e("Unknown state received for download process: %s", downloadState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postDownloadError();
                    }
                });
    }

    /**
     * Runs the action carried by the current session state. SHARE opens the system share sheet
     * with the app name and share text, SERENITY opens an external page in the browser, and any
     * other action does nothing.
     */
    public void action(Context context) {
        SessionState current = sessionState.getValue();
        if (current == null) {
            return;
        }

        switch (current.getAction()) {
            case SHARE:
                AppUtils.share(context, context.getString(R.string.app_name), context.getString(R.string.share_content));
                break;

            case SERENITY:
                AppUtils.followToBrowser(context, "https://partner-app.example/app");
                break;

            default:
                break;
        }
    }

    /**
     * Needs an active boarding state. It saves the chosen pace, marks pace boarding complete and
     * sets up the pace start sessions, then moves to the next boarding screen.
     */
    public void boardingSelect(PaceType pace) {
        BoardingState state = boardingState.getValue();
        if (state == null) {
            return;
        }

        configApi.completePaceBoarding();
        configApi.setPace(pace);

        // Init starts for specific pace.
        configApi.initPaceStartSessions(pace);

        boardingNext();
    }

    /**
     * Walks three steps. If nothing is selected yet, it shows the second screen with the first
     * pace text. If selected but not at the next step, it shows the third screen with the second
     * text. With both flags set, it switches the session to PREVIEW.
     */
    public void boardingNext() {
        BoardingState state = boardingState.getValue();
        SessionState currentState = sessionState.getValue();
        if (state == null || currentState == null) {
            return;
        }

        if (!state.selected()) {
            state = new BoardingState(R.drawable.pace_2, R.string.boarding_great, getPaceDescription(false), true, false);
            boardingState.setValue(state);
        } else if (!state.next()) {
            state = new BoardingState(R.drawable.pace_3, null, getPaceDescription(true), true, true);
            boardingState.setValue(state);
        } else {
            // Boarding completed, go to the preview.
            currentState = new SessionState(currentState, SessionState.State.PREVIEW);
            sessionState.setValue(currentState);
        }
    }

    /**
     * Picks the boarding text for the configured pace: the first text when next is false, the
     * second when it is true. Any pace other than SLOW or SUPER_SLOW uses the normal texts.
     */
    @StringRes
    private int getPaceDescription(boolean next) {
        int description;
        PaceType pace = configApi.getPace();

        switch (pace) {
            case SLOW:
                description = next ? R.string.boarding_super_slow_b : R.string.boarding_slow_a;
                break;

            case SUPER_SLOW:
                description = next ? R.string.boarding_super_slow_b : R.string.boarding_super_slow_a;
                break;

            default:
                description = next ? R.string.boarding_normal_b : R.string.boarding_normal_a;
                break;
        }

        return description;
    }

    /**
     * Saves the rating through config and replaces the rate part of the current end state. It is
     * ignored when no end state exists.
     */
    public void rate(float value) {
        EndState current = endState.getValue();
        if (current == null) {
            return;
        }

        configApi.saveRating(value);
        endState.setValue(new EndState(current, new RateState(true, false, true)));
    }

    public void skipBadge() {
        EndState current = endState.getValue();
        if (current == null) {
            return;
        }
        // The cast chooses the EndState constructor that clears the badge, since a bare null would
        // match more than one overload.
        endState.setValue(new EndState(current, (Badge) null));
    }

    public void enterFeedback() {
        EndState current = endState.getValue();
        if (current == null) {
            return;
        }
        // Here the cast picks the overload that takes a streak, clearing it to move the end screen
        // on to feedback.
        endState.setValue(new EndState(current, (CurrentStreakResponse) null));
    }

    /**
     * A blank message is rejected at once with an unsent FeedbackState and no network call.
     * Otherwise loading is shown until the config call answers.
     */
    public void submitFeedback(String message) {
        final EndState endStateLocal;
        FeedbackData feedback = buildFeedbackData(null);
        // buildFeedbackData is given a null key, and it returns null when there is no session
        // state.
        if ((endStateLocal = endState.getValue()) == null || feedback == null) {
            return;
        }

        if (message.trim().isEmpty()) {
            endState.setValue(new EndState(endStateLocal, new FeedbackState(false)));
            return;
        }

        feedback.setMessage(message);
        loadingState.setValue(new LoadingState(true));
        configApi.submitSessionFeedback(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addActiveOperation(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Signal to the UI that feedback was submitted.
                        loadingState.setValue(new LoadingState(false));
                        // Both outcomes are applied to the end state captured at submission, so
                        // any end-state change made while the request was running is replaced.
                        endState.setValue(new EndState(endStateLocal, new FeedbackState(true)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Signal to the UI that feedback submission failed.
                        loadingState.setValue(new LoadingState(false));
                        endState.setValue(new EndState(endStateLocal, new FeedbackState(false)));
                        Logger.e("Error submitting [%s]", e.getMessage());
                    }
                });
    }

    /**
     * Leaving is blocked only in END state while a rating is requested but not yet given. In every
     * other case finishSession runs.
     */
    public void requestFinish() {
        SessionState current = sessionState.getValue();
        if (current == null) {
            return;
        }

        if (current.getState() == SessionState.State.END) {
            EndState endState = this.endState.getValue();
            if (endState != null && endState.getRate().shouldRate() && !endState.getRate().rated()) {
                Logger.i("Quit is blocked due pending rate state.");
                return;
            }
        }

        finishSession();
    }

    /**
     * Only the first matching branch runs per call. The review screen comes first, then the
     * upgrade page if it is not yet shown, then the cancel check, then a plain finish. The upgrade
     * branch marks the page shown and leaves sessionState unchanged, so a later call falls through
     * to the branches after it.
     */
    public void finishSession() {
        if (concessionApi.shouldShowReview()) {
            sessionState.setValue(new SessionState(SessionState.State.REVIEW));

        } else if (!((endUpgradeState.getValue()) == null || endUpgradeState.getValue().isShown())) { // Upgrade page not shown yet
            EndUpgradeData upgradeData = endUpgradeState.getValue();
            endUpgradeState.setValue(new EndUpgradeData(upgradeData, true));

        } else if (isSessionCancel()) { // Session left before the end: may ask for cancel feedback
            // The cancel feedback is offered only for a first session with no stored results, or
            // when the debug flag is set. FINISH is published in the callback either way.
            addActiveOperation(databaseRepository.getResultsCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(results -> {
                        boolean showDebugMessage = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.show.cancel.feedback", false);
                        boolean isFirstSession = configApi.isFirstSession();

                        Logger.i("Evaluate session cancel > Results: %d. First: %s", results, isFirstSession);
                        if ((isFirstSession && results == 0) || showDebugMessage) {
                            configApi.logFirstSession();
                            FeedbackData feedbackData = buildFeedbackData("Session Cancel");
                            feedbackDataState.setValue(feedbackData);
                        }

                        sessionState.setValue(new SessionState(SessionState.State.FINISH));
                    }));

        } else { // Normal expected behaviour - just exit.
            sessionState.setValue(new SessionState(SessionState.State.FINISH));
        }
    }

    /**
     * Example: at position 2 of a five-exercise session the next state has position 3, and from
     * position 4, the last, it becomes END.
     */
    private SessionState getNext(SessionState state) {
        if (state.getSession() == null) {
            return null;
        }

        SessionState nextState;

        if (state.isLast()) { // Last exercise leads to the end state.
            nextState = new SessionState(state, SessionState.State.END);
        } else { // Increment position (starts from 0).
            nextState = new SessionState(state, state.getPosition() + 1);
        }

        return nextState;
    }

    /**
     * Always returns a state. On the first exercise it returns the PLAY marker, which previous()
     * turns into a resume instead of storing.
     */
    private SessionState getPrevious(SessionState state) {
        return state.isFirst() ? new SessionState(state, SessionState.State.PLAY) : new SessionState(state, state.getPosition() - 1);
    }

    /**
     * The countdown starts at the current exercise's time, which is already scaled once
     * startSession has run. The pause is taken fresh from config on every call.
     */
    private ExerciseState buildExerciseState(SessionState sessionState, boolean playback) {
        int pause = configApi.getPause().getSeconds();
        int exerciseTime = sessionState.getExercise().getTime();
        int totalTime = sessionState.getTotal();

        return new ExerciseState(pause, exerciseTime, totalTime, sessionState.getProgressState(), playback);
    }

    /**
     * Plays the title and guidance audio on the first counting tick of an exercise, when the
     * stored countdown still equals the exercise time. Pause ticks return from the runnable before
     * reaching this call.
     */
    private void playbackExerciseAudio() {
        SessionState current = sessionState.getValue();
        ExerciseState exerciseState = this.exerciseState.getValue();
        if (current == null || exerciseState == null) {
            return;
        }

        if (!exerciseState.playback()) {
            return;
        }

        Exercise exercise = current.getExercise();
        if (exercise == null) {
            return;
        }

        if (exerciseState.countdown() == exercise.getTime()) {
            playbackAudio(exercise);
        }
    }


    /**
     * Needs end audio to be enabled and playback to be on. Example: with the stored countdown at
     * 5, 4, 3 or 2 a tick plays; at 6 it stays silent.
     */
    private void playbackTickAudio() {
        if (!configApi.isAudioEndEnabled()) {
            return;
        }

        SessionState current = sessionState.getValue();
        ExerciseState exerciseState = this.exerciseState.getValue();
        if (current == null || exerciseState == null) {
            return;
        }

        if (!exerciseState.playback()) {
            return;
        }

        if (exerciseState.countdown() > COUNTDOWN_FOR_TICK) {
            return;
        }

        mediaApi.playTick();
    }

    /**
     * Called from next() with the END state. stop() halts ticking before the result is built, and
     * the duration is the session total.
     */
    private void completeSession(SessionState sessionState) {
        stop();
        configApi.downgradePaceStartSession();

        Session session = sessionState.getSession();
        Master master = sessionState.getMaster();
        if (session == null || master == null) {
            Logger.e("Master or session is not defined.");
            return;
        }

        Level level = sessionState.getLevel();
        Result result = new Result();
        result.setType(sessionState.getType().getTypeValue());
        result.setMasterId(master.getId());
        result.setSessionId(session.getId());
        result.setDuration(sessionState.getTotal());
        result.setTimestamp(System.currentTimeMillis());

        // Set before evaluating the result.
        configApi.setLastCompletedSession(master.getId(), session.getId());

        // The local evaluation decides the badge, streak and feedback prompts. The remote upload
        // below runs alongside it and does not wait for it.
        databaseRepository.evaluateResult(result, master, sessionState.getLevel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addActiveOperation(d);
                    }

                    @Override
                    public void onSuccess(ResultResponse resultResponse) {
                        long lastUnlock = purchaseApi.logLastUnlockCompletedTime();
                        int resultsCount = resultResponse.resultsCount();
                        BadgeRelapse badgeRelapse = resultResponse.badgeRelapse();
                        CurrentStreakResponse streakResponse = resultResponse.currentStreak();
                        Logger.i("Result has been inserted. Badge: %s. Last completed time upgraded: %s", badgeRelapse.name(), AppUtils.dumpDate(lastUnlock));

                        concessionApi.updateLastCompletedCompleteTime(System.currentTimeMillis());

                        Badge badge = handleBadge(badgeRelapse, master, level);
                        final EndState currentState = endState.getValue();
                        if (currentState != null) {
                            FeedbackState feedbackState = prepareFeedbackState(resultsCount);
                            endState.setValue(new EndState(currentState, badge, streakResponse, feedbackState));
                        } else {
                            Logger.e("End state is null when evaluating result.");
                        }

                        // Example: a second completed session by a user without access and with no
                        // free trial allowed creates the upgrade data, which finishSession then
                        // shows once.
                        boolean showEndUpgrade = !purchaseApi.hasAccess() && resultsCount > 1 && !purchaseApi.freeTrialAllowed();
                        Logger.i("Show end upgrade page: %s", showEndUpgrade);
                        if (showEndUpgrade) {
                            endUpgradeState.setValue(new EndUpgradeData(resultsCount));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("Error inserting result: %s", e.getMessage());
                        // Publishes the same END state again, which re-notifies observers even
                        // though the result was not saved.
                        SessionViewModel.this.sessionState.setValue(sessionState);
                    }
                });

        // Submit data to the remote storage.
        addActiveOperation(remoteRepository.addResult(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Logger.i("Result has been added to the remote repo. ID: %s", result.getTimestamp());
                    }
                }));
    }


    /**
     * Results is the count returned after this result was inserted. Examples: 10 shows feedback,
     * 14 shows review, 1 shows rate, 70 shows both feedback and review. A count of 0 passes both
     * modulo tests. Each debug preference forces its prompt on.
     */
    private FeedbackState prepareFeedbackState(int results) {
        // Show feedback on every 10th result.
        final boolean showFeedback;
        // Show rate page after the first result.
        final boolean showRate;
        // Show review page on every 7th result.
        final boolean showReview;
        FeedbackData feedbackData;

        showFeedback = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.end.feedback", false) || (results % 10 == 0);
        showRate = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.show.rate", false) || (results == 1);
        showReview = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.show.review", false) || (results % 7 == 0);

        feedbackData = buildFeedbackData("Rate Feedback");

        Logger.i("Evaluate feedback state > Results: %d > Feedback: %s | Rate: %s | Review: %s", results, showFeedback, showRate, showReview);
        return new FeedbackState(showFeedback, showRate, showReview, feedbackData);
    }

    /**
     * Returns null when there is no relapse. A daily master gets a DailyBadge, a challenge gets a
     * ChallengeBadge only when a level is known, and any other master gets no badge.
     */
    @Nullable
    private Badge handleBadge(BadgeRelapse badgeRelapse, Master master, Level level) {
        if (badgeRelapse.isNone()) {
            return null;
        }

        boolean hasAccess = purchaseApi.hasAccess();
        String locale = localeApi.getLocale();

        if (master instanceof Daily) {
            return new DailyBadge(hasAccess, badgeRelapse, (Daily) master, locale);
        } else if (master instanceof Challenge && level != null) {
            return new ChallengeBadge(hasAccess, (Challenge) master, level, locale);
        }

        return null;
    }

    /**
     * Example queue: TITLE followed by AUDIO_C with guidance on, or TITLE alone with it off. A
     * fresh Random picks each of the three guidance types with equal chance.
     */
    private void playbackAudio(Exercise exercise) {
        // Play title audio and exercise related audio.
        List<AudioType> types = new LinkedList<>();
        types.add(AudioType.TITLE);

        // Add one random guidance audio when guidance is enabled.
        if (configApi.isGuidanceEnabled()) {
            List<AudioType> exerciseTypes = new LinkedList<>();
            exerciseTypes.add(AudioType.AUDIO_B);
            exerciseTypes.add(AudioType.AUDIO_C);
            exerciseTypes.add(AudioType.AUDIO_D);
            types.add(exerciseTypes.get(new Random().nextInt(exerciseTypes.size())));
        }

        mediaApi.play(exercise, types);
    }

    /**
     * Counts as leaving early in PREVIEW, SESSION or PLAY. Any other state, or no state at all,
     * gives false.
     */
    private boolean isSessionCancel() {
        final SessionState current = sessionState.getValue();
        if (current == null) {
            return false;
        }

        SessionState.State state = current.getState();
        return state == SessionState.State.PREVIEW || state == SessionState.State.SESSION || state == SessionState.State.PLAY;
    }


    /**
     * The key labels where the feedback came from, such as "Session Cancel" or "Rate Feedback".
     * The message starts null and only submitFeedback fills it in. A missing level is sent as 0.
     */
    private FeedbackData buildFeedbackData(String key) {
        SessionState currentSession = sessionState.getValue();
        if (currentSession == null) {
            return null;
        }

        final Master master = currentSession.getMaster();
        final Level level = currentSession.getLevel();
        final Session session = currentSession.getSession();

        int levelValue = level != null ? level.getLevel() : 0;
        int sessionId = session.getId();

        return new FeedbackData(master.getTable(), sessionId, levelValue, key, null);
    }

    /**
     * Reached from loadPlayer and validateDownload, and the guard keeps the player from being
     * built twice when both run.
     */
    private void loadMusicPlayer(DownloadInfo downloadInfo) {
        PlayerState state = loadPlayerState.getValue();
        if (state != null) {
            return;
        }

        AudioInfo musicInfo = downloadInfo.getMusic();
        Logger.i("Music file loaded: %s", musicInfo.getAudio());
        loadPlayerState.setValue(new PlayerState(new MusicEntity(musicInfo.getPath())));
    }

    /**
     * All paths sit under the app's internal files directory. For each exercise, every AudioType
     * adds one voice file, and one end-audio file is added last. For example, 5 exercises with 4
     * types give 21 entries.
     */
    private DownloadInfo buildDownloadInfo(Context context, String musicName, Session session) {
        String path = context.getFilesDir() + File.separator;
        String locale = localeApi.getLocale();
        AudioInfo musicInfo = new AudioInfo(path + AppUtils.buildMusic(musicName));

        List<AudioInfo> files = new LinkedList<>();
        for (Exercise exercise : session.getExercises()) {
            for (AudioType audioType : AudioType.values()) {
                String audio = DatabaseUtils.getAudioWithType(audioType, exercise);
                files.add(new AudioInfo(path + AppUtils.buildVoice(locale, audio)));
            }
        }
        files.add(new AudioInfo(path + AppUtils.buildEndAudio(locale)));

        return new DownloadInfo(musicInfo, files);
    }

    /**
     * Runs after the repository reports COMPLETED and checks the files on disk again before
     * trusting them. A shortfall is turned into ERROR.
     */
    private void validateDownload() {
        DownloadAudioState downloadState = this.downloadState.getValue();
        if (downloadState == null) {
            Logger.e("#1 Initial download state was not captured.");
            return;
        }

        DownloadInfo downloadInfo = downloadState.getDownloadInfo();
        if (downloadInfo.fulfilled(false)) {
            Logger.i("Audio was fulfilled after download process successfully.");
            this.downloadState.setValue(new DownloadAudioState(downloadState, DownloadState.COMPLETED));
            loadMusicPlayer(downloadInfo);
        } else {
            Logger.e("Music download was not fulfilled after attempt. Something went wrong.");
            postDownloadError();
        }
    }

    /**
     * Keeps the DownloadInfo in the ERROR state, so retryDownload and a second attemptStart can
     * still use it.
     */
    private void postDownloadError() {
        mediaApi.setLogsMuted(true);
        DownloadAudioState downloadState = this.downloadState.getValue();
        if (downloadState != null) {
            this.downloadState.setValue(new DownloadAudioState(downloadState, DownloadState.ERROR));
        } else {
            Logger.e("#3 Initial download state was not captured.");
        }
    }

    /**
     * Releases the media player. stop() removes a pending tick while playback is on, so the
     * Handler does not run the runnable after clearing.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mediaApi.destroy();
        stop();
        Logger.i("Session ViewModel has been cleared");
    }

    // **** Getters **** //
    @NotNull
    public LiveData<BoardingState> getBoardingState() {
        return boardingState;
    }

    @NotNull
    public LiveData<DownloadAudioState> getDownloadState() {
        return downloadState;
    }

    @NotNull
    public LiveData<EndState> getEndState() {
        return endState;
    }

    @NotNull
    public LiveData<EndUpgradeData> getEndUpgradeState() {
        return endUpgradeState;
    }

    @NotNull
    public LiveData<ExerciseState> getExerciseState() {
        return exerciseState;
    }

    @NotNull
    public LiveData<FeedbackData> getFeedbackDataState() {
        return feedbackDataState;
    }

    @NotNull
    public LiveData<PlayerState> getLoadPlayerState() {
        return loadPlayerState;
    }

    @NotNull
    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    @NotNull
    public LiveData<Boolean> getMusicState() {
        return musicState;
    }

    @NotNull
    public LiveData<PreviewState> getPreviewState() {
        return previewState;
    }

    @NotNull
    public LiveData<SessionState> getSessionState() {
        return sessionState;
    }
}
