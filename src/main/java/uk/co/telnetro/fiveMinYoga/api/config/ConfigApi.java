/*
 * Declares the app's configuration contract: first-run and first-session flags, playback settings
 * (music, pace, pause, guidance, end audio), rating and review gates, per-master last completed
 * sessions, daily locks keyed by Master and Session, onboarding answers, cancel answers, and
 * feedback submission. Most members are plain getter and setter pairs. The two feedback calls
 * return an RxJava Observable of Boolean instead of returning synchronously.
 */
package uk.co.telnetro.fiveMinYoga.api.config;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Set;

import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardQuestionType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;

public interface ConfigApi {

    boolean isFirstSession();
    void logFirstSession();

    void toggleMode(int rateIncrement);

    boolean isFirstTimeOpen();
    long getFirstTimeOpen();

    void logFirstTimeOpen();

    boolean hasMusicOn();
    void setMusic(boolean on);

    PaceType getPace();
    void setPace(PaceType paceType);
    void initPaceStartSessions(PaceType paceType);

    void setMusicType(MusicType musicType);
    MusicType getMusicType();

    /**
     * shouldRate and canReview take the completed-session count as an argument, so the caller must
     * supply a current value.
     */
    boolean shouldRate(int completedSessions);
    void setLastCompletedSession(int masterId, int sessionId);
    /**
     * Keyed by master id, so each master keeps its own last completed session id.
     */
    int getLastCompletedSession(int masterId);
    void saveRating(float rating);
    boolean canReview(int completedSessions);

    boolean isShowWhatsFree();
    void setShowWhatsFree(boolean show);

    /**
     * lockDaily and getDailyLockedKey take the same Master and Session pair, and the locked set
     * holds plain strings.
     */
    Set<String> getDailyLockedSet();
    void lockDaily(Master master, Session session);
    String getDailyLockedKey(Master master, Session session);

    int getAnswer(OnboardQuestionType onboardQuestionType);
    /**
     * Stores the chosen option's position as an int per question, and getAnswer reads that int
     * back.
     */
    void storeAnswer(OnboardQuestionType question, int optionPosition);

    void setOnboardOngoing(boolean isOngoing);
    boolean isOnboardOngoing();

    PauseType getPause();
    void setPause(PauseType pauseType);

    boolean hasPaceBoarding();
    void completePaceBoarding();
    void downgradePaceStartSession();
    void dropPaceSlowStart();

    boolean isGuidanceEnabled();
    void setGuidanceEnabled(boolean isGuidanceEnabled);

    boolean isAudioEndEnabled();
    void setAudioEnd(boolean isAudioEndEnabled);

    boolean isFirstInstallTrack();

    List<CancelAnswer> getCancelAnswers();
    /**
     * Accepts a whole list of cancel answers that getCancelAnswers later returns.
     */
    void provide(List<CancelAnswer> cancelAnswers);

    boolean migrateLastCompleted();

    Observable<Boolean> submitSessionFeedback(FeedbackData feedbackData);
    /**
     * Unlike session feedback, which arrives as one FeedbackData, cancel feedback takes four
     * separate strings.
     */
    Observable<Boolean> submitCancelFeedback(String locale, String subscription, String
            reason, String details);

    String getFontScale();

    /**
     * Returns a boolean from a single call whose name pairs reading and setting the download
     * network error flag.
     */
    boolean getAndSetDownloadNetworkError();
}
