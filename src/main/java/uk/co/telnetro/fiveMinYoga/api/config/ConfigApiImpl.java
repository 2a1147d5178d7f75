/*
 * Keeps the app's user settings and progress flags in PreferenceApi under fixed string keys, and
 * sends two kinds of feedback over HTTP. Most methods are setter and getter pairs that read a key
 * with a default used when it is absent, so a missing value means, for instance, music on, pace
 * NORMAL, or -1 for no answer or session. Pace state spans two keys: a countdown of slow-start
 * sessions, which downgradePaceStartSession lowers and turns into a stored pace. The constructor
 * clears the download network error flag, so each new instance starts with it unset. Both submit
 * methods return Observables whose POST runs only once subscribed and which answer through an
 * OkHttp callback.
 */
package uk.co.telnetro.fiveMinYoga.api.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardQuestionType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Application Configuration API implementation.
 * Abstraction layer to hide from the other client application details of data provisioning and API communications.
 * Clients (controllers, workflows & activities) should not know where the data come from.
 * It can be local or can be fetched from remote API.
 */
public class ConfigApiImpl implements ConfigApi {

    /**
     * Epoch milliseconds compared with the package's first install time in isFirstInstallTrack; an
     * updated app installed at or before this value counts as not a first install.
     */
    private static final long FIRST_INSTALL_THRESHOLD = 1724749200000L;

    /**
     * Session numbers at which shouldRate answers true; matching is exact, so session 6 asks but 5
     * and 7 do not.
     */
    private static final int[] ASK_RATING_AT_DAY = new int[]{ 1, 6, 14, 34, 54, 74, 94};
    /**
     * Session numbers at which canReview may answer true, each one session after an entry of
     * ASK_RATING_AT_DAY, so a rating saved at session 1 is checked at session 2.
     */
    private static final int[] ASK_REVIEW_AT_DAY = new int[]{ 2, 7, 15, 35, 55, 75, 95};

    private static final String REQUEST_TAG = "config.request.tag";

    /**
     * canReview compares the saved rating with == against this value, so only a rating of exactly
     * 5 passes and 4.5 does not.
     */
    private static final float RATE_FOR_REVIEW_REQUIRED = 5f;

    Context context;
    PreferenceApi preferenceApi;
    private final OkHttpClient okHttpClient;

    /**
     * Held in memory only and null until provide is called.
     */
    private List<CancelAnswer> cancelAnswers;

    /**
     * Builds its own OkHttpClient instead of receiving one, and resets the download network error
     * flag before any caller can read it.
     */
    @Inject
    public ConfigApiImpl(Context context, PreferenceApi preferenceApi) {
        this.context = context;
        this.preferenceApi = preferenceApi;
        this.okHttpClient = new OkHttpClient();
        clearDownloadNetworkError();
        toggleMode(1);
    }

    @Override
    public void logFirstTimeOpen() {
        // getFirstTimeOpen returns -1 when nothing is stored, so the time is written only on the
        // first call and later calls just log the stored value.
        long firstTimeOpen = getFirstTimeOpen();
        if (firstTimeOpen == -1) {
            firstTimeOpen = System.currentTimeMillis();
            preferenceApi.putLong("uk.co.telnetro.fiveMinYoga.open.time", firstTimeOpen);
        }
        Logger.i("First time open at: %s", AppUtils.toDate(firstTimeOpen));
    }

    @Override
    public boolean isFirstTimeOpen() {
        long firstTimeOpen = getFirstTimeOpen();
        // True only within 8 seconds of the stored first open: stored at T and asked at T+5000 ms
        // gives true, at T+9000 ms false; with nothing stored the -1 default makes the difference
        // huge, so it is false.
        return System.currentTimeMillis() - firstTimeOpen < 8_000L;
    }

    @Override
    public long getFirstTimeOpen() {
        return preferenceApi.getLong("uk.co.telnetro.fiveMinYoga.open.time", -1);
    }

    @Override
    public String getFontScale() {
        Resources resources = context.getResources();
        // Formats a copy of the current configuration's fontScale with two decimals in the English
        // locale, so a scale of 1.15 gives "1.15" whatever the device's decimal separator is.
        Configuration configuration = new Configuration(resources.getConfiguration());
        return String.format(Locale.ENGLISH, "%.2f",configuration.fontScale);
    }

    @Override
    public void logFirstSession() {
        // isFirstSession defaults to true, so storing false makes every later read report not
        // first.
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.first.session.state", false);
    }

    @Override
    public boolean isFirstSession() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.first.session.state", true);
    }

    @Override
    public void setOnboardOngoing(boolean started) {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.onboard.ongoing", started);
    }

    @Override
    public boolean isOnboardOngoing() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.onboard.ongoing", false);
    }

    @Override
    public void storeAnswer(OnboardQuestionType key, int answerId) {
        // Keyed by the enum constant's name, so each question type has one slot and a new answer
        // overwrites the old one; getAnswer returns -1 when none was stored.
        preferenceApi.putInt(key.name(), answerId);
    }

    @Override
    public int getAnswer(OnboardQuestionType key) {
        return preferenceApi.getInt(key.name(), -1);
    }

    @Override
    public boolean shouldRate(int session) {
        for (int val : ASK_RATING_AT_DAY) {
            if (session == val) return true;
        }
        return false;
    }

    @Override
    public void saveRating(float rate) {
        preferenceApi.putFloat("uk.co.telnetro.fiveMinYoga.rating", rate);
        Logger.i("Save user rating: %f", rate);
    }

    @Override
    public boolean hasPaceBoarding() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.pace.boarding", false);
    }

    @Override
    public void completePaceBoarding() {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.pace.boarding", true);
    }

    @Override
    public void initPaceStartSessions(PaceType paceType) {
        // NORMAL needs no slow start, so the countdown is left as it is.
        if (paceType == PaceType.NORMAL) return;
        preferenceApi.putInt("uk.co.telnetro.fiveMinYoga.pace.start.sessions", paceType.getStartSessions());
        Logger.i("Start pace sessions. Current pace: %s. Sessions to complete: %d", getPace(), paceType.getStartSessions());
    }

    @Override
    public void downgradePaceStartSession() {
        // A count of 0 or less means no slow start is running, so nothing changes.
        int startSessions = preferenceApi.getInt("uk.co.telnetro.fiveMinYoga.pace.start.sessions", 0);
        if (startSessions <= 0) return;
        --startSessions;
        // Maps the remaining count to a pace: starting from 4, successive calls give 3 and
        // SUPER_SLOW, 2 and SLOW, 1 and SLOW, then 0 and NORMAL, after which further calls do
        // nothing.
        PaceType pace = startSessions == 0 ? PaceType.NORMAL : (startSessions <= 2 ? PaceType.SLOW : PaceType.SUPER_SLOW);
        preferenceApi.putInt("uk.co.telnetro.fiveMinYoga.pace.start.sessions", startSessions);
        setPace(pace);
        Logger.i("Downgrade pace sessions to: %d. Pace: %s", startSessions, pace);
    }

    @Override
    public void dropPaceSlowStart() {
        // Only zeroes the countdown; the saved pace stays until setPace changes it.
        preferenceApi.putInt("uk.co.telnetro.fiveMinYoga.pace.start.sessions", 0);
        Logger.i("Pace start sessions has been dropped");
    }

    @Override
    public void setPace(PaceType paceType) {
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.pace", paceType.name());
        Logger.i("Save pace: %s", paceType.name());
    }

    @Override
    public PaceType getPace() {
        // The pace is stored as the enum name, and PaceType.define turns it back into a constant,
        // with NORMAL's name used when no pace was saved.
        return PaceType.define(preferenceApi.getString("uk.co.telnetro.fiveMinYoga.pace", PaceType.NORMAL.name()));
    }

    @Override
    public void setPause(PauseType pauseType) {
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.pause", pauseType.name());
    }

    @Override
    public PauseType getPause() {
        return PauseType.define(preferenceApi.getString("uk.co.telnetro.fiveMinYoga.pause", PauseType._0s.name()));
    }

    @Override
    public void setAudioEnd(boolean enabled) {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.audio.end", enabled);
    }

    @Override
    public boolean isAudioEndEnabled() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.audio.end", false);
    }

    @Override
    public boolean hasMusicOn() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.music", true);
    }

    @Override
    public void setMusic(boolean on) {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.music", on);
    }

    @Override
    public boolean migrateLastCompleted() {
        // Reads the key without a master suffix; when it is present, its value is copied to the
        // per-master key for ULTIMATE_CHALLENGE_ID and the unsuffixed key is removed, so a second
        // call finds -1 and returns false.
        int lastCompletedSession = preferenceApi.getInt("uk.co.telnetro.fiveMinYoga.last.completed.session", -1);
        if (lastCompletedSession != -1) {
            setLastCompletedSession(Constants.ULTIMATE_CHALLENGE_ID, lastCompletedSession);
            Logger.i("Ultimate completed session [%d] has been migrated.", lastCompletedSession);
            preferenceApi.clear("uk.co.telnetro.fiveMinYoga.last.completed.session");
            return true;
        }
        return false;
    }

    @Override
    public void setLastCompletedSession(int masterId, int sessionId) {
        // One key per master ID, so master 3 uses the key ending in ":3"; getLastCompletedSession
        // returns -1 for a master with nothing stored.
        preferenceApi.putInt("uk.co.telnetro.fiveMinYoga.last.completed.master.session:" + masterId, sessionId);
        Logger.i("Save last completed session ID: %s [%d]", sessionId, masterId);
    }

    @Override
    public int getLastCompletedSession(int masterId) {
        return preferenceApi.getInt("uk.co.telnetro.fiveMinYoga.last.completed.master.session:" + masterId, -1);
    }

    @Override
    public void setMusicType(MusicType music) {
        // Stores the music's file name, or null for no music, which getMusicType reads back as
        // null.
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.music.type", music != null ? music.getFile() : null);
    }

    @Override
    public MusicType getMusicType() {
        String file = preferenceApi.getString("uk.co.telnetro.fiveMinYoga.music.type", null);
        if (file == null) return null;
        return MusicType.parse(file);
    }

    @Override
    public boolean canReview(int session) {
        float rate = preferenceApi.getFloat("uk.co.telnetro.fiveMinYoga.rating", 0f);
        Logger.i("Get user rating: %f", rate);
        for (int val : ASK_REVIEW_AT_DAY) {
            // Both conditions must hold: the session is in ASK_REVIEW_AT_DAY and the stored rating
            // is exactly 5; with no rating saved, the default 0 fails.
            if (session == val && rate == RATE_FOR_REVIEW_REQUIRED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<Boolean> submitCancelFeedback(String locale, String subscription, String reason, String details) {
        // Observable.create defers the work, so nothing is sent until subscription and each
        // subscription sends a new request.
        return Observable.create(emitter -> {
            String urlBase = ServiceHosts.url("https://cancel-feedback.example/submitcancellation");
            // Builds the query from fixed values plus the arguments; of these only details goes
            // through AppUtils.encode, and a null details becomes an empty value.
            String params = String.format(Locale.ENGLISH,
                    "%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s",
                    "type", "store",
                    "appid", "5MinuteYoga",
                    "platform", "android",
                    "lang", locale,
                    "reason", reason,
                    "reasonother", details != null ? AppUtils.encode(details) : "",
                    "subscription", subscription
            );
            String url = urlBase.concat("?").concat(params);
            // All data travels in the URL query, so the POST body is empty.
            final RequestBody requestBody = RequestBody.create(null, new byte[0]);
            Request request = new Request.Builder().url(url).tag(REQUEST_TAG).post(requestBody).build();
            Logger.i("Submit cancel feedback url: %s", url);
            // enqueue runs the call asynchronously, so results reach the emitter from OkHttp's
            // callback rather than from the subscribing thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Response response) throws IOException {
                    ResponseBody body = response.body();
                    final int respCode = response.code();
                    // Only status 200 counts as success and emits a single true; any other code,
                    // including other 2xx codes, goes to onError after the body is logged.
                    if (respCode == 200) {
                        Logger.i("Completed. Message: %s", body.string());
                        emitter.onNext(true);
                    } else {
                        Logger.e("Send cancel feedback failed. Code: %d. Message: %s", respCode, body.string());
                        emitter.onError(new Exception("Submission feedback is not 200 OK"));
                    }
                    body.close();
                }
                @Override
                public void onFailure(Request request, IOException e) {
                    Logger.e("Send cancel feedback failed: %s", e.getMessage());
                    emitter.onError(e);
                }
            });
        });
    }

    @Override
    public void setGuidanceEnabled(boolean enabled) {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.audio.guidance", enabled);
        Logger.i("Set audio guidance opt: %s", enabled);
    }

    @Override
    public boolean isGuidanceEnabled() {
        boolean enabled = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.audio.guidance", true);
        Logger.i("Get audio guidance opt: %s", enabled);
        return enabled;
    }

    @Override
    public void setShowWhatsFree(boolean show) {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.show.whats.free", show);
    }

    @Override
    public boolean isShowWhatsFree() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.show.whats.free", true);
    }

    @Override
    public Observable<Boolean> submitSessionFeedback(FeedbackData feedbackData) {
        return Observable.create(emitter -> {
            String os = "Android Yoga ";
            // Table, level and session ID are appended only when all three are non-null, giving
            // for example "Android Yoga T 2 15 "; metadata is then added with a trailing space
            // when present.
            if (feedbackData.getTable() != null && feedbackData.getLevel() != null && feedbackData.getSessionId() != null) {
                os = os.concat(String.format(Locale.ENGLISH, "%s %d %d ", feedbackData.getTable(), feedbackData.getLevel(), feedbackData.getSessionId()));
            }
            if (feedbackData.getMetadata() != null) {
                os = os.concat(feedbackData.getMetadata() + " ");
            }

            String urlBase = ServiceHosts.url("https://app-feedback.example/appfeedback");
            // Unlike the cancel request, both values here go through AppUtils.encode before being
            // placed in the query.
            String params = String.format(Locale.ENGLISH,
                    "os=%s&message=%s",
                    AppUtils.encode(os),
                    AppUtils.encode(feedbackData.getMessage())
            );
            String url = urlBase.concat("?").concat(params);
            final RequestBody requestBody = RequestBody.create(null, new byte[0]);
            Request request = new Request.Builder().url(url).tag(REQUEST_TAG).post(requestBody).build();
            Logger.i("Submit session feedback url: %s", url);
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Response response) throws IOException {
                    ResponseBody body = response.body();
                    final int respCode = response.code();
                    if (respCode == 200) {
                        Logger.i("Completed [200]. Message: '%s'", body.string());
                        emitter.onNext(true);
                    } else {
                        Logger.e("Send sessions feedback failed. Code: %d. Message: %s", respCode, body.string());
                        emitter.onError(new Exception("Submission feedback is not 200 OK"));
                    }
                    body.close();
                }
                @Override
                public void onFailure(Request request, IOException e) {
                    Logger.e("Send cancel feedback failed: %s", e.getMessage());
                    emitter.onError(e);
                }
            });
        });
    }

    @Override
    public Set<String> getDailyLockedSet() {
        // An empty HashSet is the default when no set has been stored.
        return preferenceApi.getStringSet("uk.co.telnetro.fiveMinYoga.daily.locked.set", new HashSet<>());
    }

    @Override
    public String getDailyLockedKey(Master master, Session session) {
        // Joins the master's table and the session ID, so table "A" with session 7 gives "A-7";
        // lockDaily stores this key in the daily locked set.
        return String.format(Locale.ENGLISH, "%s-%d", master.getTable(), session.getId());
    }

    @Override
    public void lockDaily(Master master, Session session) {
        String key = getDailyLockedKey(master, session);
        // The whole set is read, extended and written back; adding a key that is already present
        // leaves the set unchanged.
        Set<String> daily = getDailyLockedSet();
        daily.add(key);
        preferenceApi.putStringSet("uk.co.telnetro.fiveMinYoga.daily.locked.set", daily);
        Logger.i("Unlocked Daily [%s] stored, completed & locked", key);
    }

    /**
     * Here two actions:
     * a) return current value of flag 'ERROR',
     * b) post 'ERROR' value == true, means network error has happened OR flag has been retrieved
     */
    @Override
    public boolean getAndSetDownloadNetworkError() {
        // The finally block runs after the return value is read, so the caller gets the previous
        // value (false on the first call after construction, because the constructor clears it)
        // and every call leaves the flag true.
        try {
            return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.download.network.error", false);
        } finally {
            preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.download.network.error", true);
        }
    }

    /**
     * Install definition:
     * 1. install time == update time: treated as a first install
     * 2. install time != update time (app was updated): treated as a first install only
     *    if the install time is later than {@link #FIRST_INSTALL_THRESHOLD}
     * @return true -> it is the first install or seems to be (also when package info is unavailable),
     *         false -> already installed before
     */
    @Override
    public boolean isFirstInstallTrack() {
        // Starts as true, so a failed package lookup still returns true.
        boolean firstInstall = true;
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            Logger.i("Install metadata: %s | %s", AppUtils.toDate(firstInstallTime), AppUtils.toDate(lastUpdateTime));
            if (firstInstallTime != lastUpdateTime) {
                // The comparison is inclusive, so an install time equal to the threshold counts as
                // not a first install.
                if (firstInstallTime <= FIRST_INSTALL_THRESHOLD) {
                    firstInstall = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("First install definition failed: %s", e.getMessage());
        }
        return firstInstall;
    }

    private void clearDownloadNetworkError() {
        preferenceApi.clear("uk.co.telnetro.fiveMinYoga.download.network.error");
    }

    @Override
    public void toggleMode(int mode) {
    }

    @Override
    public List<CancelAnswer> getCancelAnswers() {
        return  this.cancelAnswers;
    }

    @Override
    public void provide(List<CancelAnswer> cancelAnswers) {
        // Replaces the held list reference; getCancelAnswers returns this same reference.
        this.cancelAnswers = cancelAnswers;
    }
}
