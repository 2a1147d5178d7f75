/*
 * Sends named events to Firebase Analytics and writes a matching log line for each. Most methods
 * send a fixed event name with no parameters. A few put one string into a Bundle under the Answer,
 * Status or Table key. Only the first-session method uses the injected preference store: it keeps
 * a boolean flag there so that its event is sent once until that flag is cleared.
 */
package uk.co.telnetro.fiveMinYoga.api.event;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Default implementation of the {@link EventApi}.
 */

public class EventApiImpl implements EventApi {

    /**
     * Fixed event names passed to FirebaseAnalytics.logEvent. FIRST_SESSION_EVENT is also the
     * preference key for its send-once flag.
     */
    private static final String BUY_EVENT = "Buy";
    private static final String FIRST_SESSION_EVENT = "First_Table";
    private static final String BADGE_SHARED = "BadgeShared";
    private static final String ONBOARD_DISMISS = "OnboardDismiss";
    private static final String NOTIFICATIONS_ALLOWED = "OnboardNotifications";
    private static final String TRIAL_EVENT = "Yoga_trial";
    private static final String UPGRADE_EVENT = "Yoga_Upgrade";
    private static final String WHATS_FREE = "whats_free";
    private static final String RATE_EVENT = "Android_Rate";
    private static final String REVIEW_EVENT = "Android_Review";
    private static final String FREE_TRIAL_BOUNCE_EVENT = "FreeTrialBounce";

    /**
     * Keys for the single parameter carried by the events that send a value.
     */
    private static final String ANSWER_PARAM = "Answer";
    private static final String STATUS_PARAM = "Status";
    private static final String TABLE_PARAM = "Table";

    private final FirebaseAnalytics firebaseAnalytics;
    private final PreferenceApi preferenceApi;

    @Inject
    public EventApiImpl(final Context context, final PreferenceApi preferenceApi) {
        // All methods log through this one analytics reference, obtained from the context when the
        // object is built.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.preferenceApi = preferenceApi;
    }

    @Override
    public void logEvent(final String eventName) {
        // A null bundle sends the event with no parameters. The caller's string is used unchanged
        // as the event name.
        firebaseAnalytics.logEvent(eventName, null);
        Logger.i("Log '%s' event to the analytics.", eventName);
    }

    @Override
    public void logBuyEvent() {
        firebaseAnalytics.logEvent(BUY_EVENT, null);
        Logger.i("Log '%s' event to the analytics.", BUY_EVENT);
    }

    @Override
    public void logBadgeShared() {
        firebaseAnalytics.logEvent(BADGE_SHARED, null);
        Logger.i("Log '%s' event to the analytics.", BADGE_SHARED);
    }

    @Override
    public void logOnboardEvent(final String eventName, final String eventValue) {
        final Bundle bundle = new Bundle();
        // The onboarding value uses the same "Answer" key as the free-trial bounce event. Here,
        // though, the event name comes from the caller.
        bundle.putString(ANSWER_PARAM, eventValue);
        firebaseAnalytics.logEvent(eventName, bundle);
        Logger.i("Log '%s' event to the analytics with the value: %s", eventName, eventValue);
    }

    @Override
    public void logNotificationsAllowed(final boolean isAllowed) {
        final Bundle bundle = new Bundle();
        // The boolean becomes a string, so Status is always either "Allowed" or "NotAllowed".
        final String notificationStatus = isAllowed ? "Allowed" : "NotAllowed";
        bundle.putString(STATUS_PARAM, notificationStatus);
        firebaseAnalytics.logEvent(NOTIFICATIONS_ALLOWED, bundle);
        Logger.i("Log '%s' event to the analytics with the value: %s", NOTIFICATIONS_ALLOWED, notificationStatus);
    }

    @Override
    public void logTrialEvent() {
        firebaseAnalytics.logEvent(TRIAL_EVENT, null);
        Logger.i("Log '%s' event to the analytics.", TRIAL_EVENT);
    }

    @Override
    public void logUpgradeEvent() {
        firebaseAnalytics.logEvent(UPGRADE_EVENT, null);
        Logger.i("Log '%s' event to the analytics.", UPGRADE_EVENT);
    }

    @Override
    public void logOnboardDismiss() {
        firebaseAnalytics.logEvent(ONBOARD_DISMISS, null);
        Logger.i("Log '%s' event to the analytics.", ONBOARD_DISMISS);
    }

    @Override
    public void logFirstSession(final String tableName) {
        // Send-once guard. The flag is read under the key "First_Table" and defaults to false, so
        // the first call on an empty preference store goes ahead.
        if (preferenceApi.getBool(FIRST_SESSION_EVENT, false)) {
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString(TABLE_PARAM, tableName);
        // The table name is sent as given; a null name still reaches the bundle unchanged.
        firebaseAnalytics.logEvent(FIRST_SESSION_EVENT, bundle);
        Logger.i("Log '%s' event to the analytics with the value: %s", FIRST_SESSION_EVENT, tableName);

        // The flag is written only after the event has been logged, so later calls stop at the
        // guard. Example: a first call with "Core" logs Table=Core and sets the flag; a later call
        // with "Hip" sends nothing.
        preferenceApi.putBool(FIRST_SESSION_EVENT, true);
    }

    @Override
    public void logWhatFreeEvent() {
        firebaseAnalytics.logEvent(WHATS_FREE, null);
        Logger.i("Log '%s' event to the analytics.", WHATS_FREE);
    }

    @Override
    public void logRateEvent() {
        firebaseAnalytics.logEvent(RATE_EVENT, null);
        Logger.i("Log '%s' event to the analytics.", RATE_EVENT);
    }

    @Override
    public void logReviewEvent() {
        firebaseAnalytics.logEvent(REVIEW_EVENT, null);
        Logger.i("Log '%s' event to the analytics.", REVIEW_EVENT);
    }

    @Override
    public void logFreeTrialBounceEvent(final String answer) {
        final Bundle bundle = new Bundle();
        // Unlike logOnboardEvent, the event name here is fixed and only the answer varies.
        bundle.putString(ANSWER_PARAM, answer);

        firebaseAnalytics.logEvent(FREE_TRIAL_BOUNCE_EVENT, bundle);
        Logger.i("Log '%s' event to the analytics with answer: %s", FREE_TRIAL_BOUNCE_EVENT, answer);
    }

}
