package uk.co.telnetro.fiveMinYoga.api.event;

/**
 * Defines the interface for analytics events.
 */

public interface EventApi {

    /**
     * Logs an event to the analytics with the given name.
     *
     * @param eventName The name of the event.
     */
    void logEvent(String eventName);

    /**
     * Logs an 'Buy' event to the analytics.
     */
    void logBuyEvent();

    /**
     * Logs an 'BadgeShared' event to the analytics.
     */
    void logBadgeShared();

    /**
     * Logs an onboarding event with the given name and value.
     *
     * @param eventName  The name of the event.
     * @param eventValue The value of the event.
     */
    void logOnboardEvent(String eventName, String eventValue);

    /**
     * Logs an 'OnboardNotifications' event to the analytics.
     */
    void logNotificationsAllowed(boolean isAllowed);

    /**
     * Logs an 'OnboardDismiss' event to the analytics.
     */
    void logOnboardDismiss();

    /**
     * Logs a 'First_Table' event (once) to the analytics.
     */
    void logFirstSession(String tableName);

    /**
     * Logs a 'Yoga_trial' event to the analytics.
     */
    void logTrialEvent();

    /**
     * Logs a 'Yoga_Upgrade' event to the analytics.
     */
    void logUpgradeEvent();

    /**
     * Logs a 'whats_free' event to the analytics.
     */
    void logWhatFreeEvent();

    /**
     * Logs an 'Android_Rate' event to the analytics.
     */
    void logRateEvent();

    /**
     * Logs an 'Android_Review' event to the analytics.
     */
    void logReviewEvent();

    /**
     * Logs a 'FreeTrialBounce' event.
     */
    void logFreeTrialBounceEvent(String answer);

}
