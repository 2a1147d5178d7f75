/*
 * Collects the string keys under which app state is stored: user settings, onboarding and review
 * progress, purchase-offer and concession tracking, unlock timing and notification settings.
 * Interface fields are implicitly public static final, so these are compile-time constants. Every
 * string here is distinct, so no two keys share one stored entry. A stored value is found only by
 * its exact key, so changing a string leaves values written under the old one unreadable.
 */
package uk.co.telnetro.fiveMinYoga.api.pref;

public interface PrefConstants {

    String GENDER_SELECTION = "uk.co.telnetro.fiveMinYoga.gender";

    String RATING_KEY = "uk.co.telnetro.fiveMinYoga.rating";

    String AUDIO_GUIDANCE_KEY = "uk.co.telnetro.fiveMinYoga.audio.guidance";
    String MUSIC_KEY = "uk.co.telnetro.fiveMinYoga.music";
    String MUSIC_TYPE_KEY = "uk.co.telnetro.fiveMinYoga.music.type";
    String PACE_KEY = "uk.co.telnetro.fiveMinYoga.pace";
    String LANGUAGE_KEY = "uk.co.telnetro.fiveMinYoga.locale";
    String PAUSE_KEY = "uk.co.telnetro.fiveMinYoga.pause";

    String PACE_BOARDING = "uk.co.telnetro.fiveMinYoga.pace.boarding";
    String FIRST_SESSION = "uk.co.telnetro.fiveMinYoga.first.session.state";
    String ONBOARD_ONGOING = "uk.co.telnetro.fiveMinYoga.onboard.ongoing";
    String REVIEW_STATE = "uk.co.telnetro.fiveMinYoga.review.state";

    String OPEN_TIME_KEY = "uk.co.telnetro.fiveMinYoga.open.time";

    String LAST_COMPLETED_SESSION_KEY = "uk.co.telnetro.fiveMinYoga.last.completed.session";
    /**
     * Unlike every other key in this interface, this one ends with a colon, and it differs from
     * LAST_COMPLETED_SESSION_KEY beyond their shared prefix.
     */
    String LAST_COMPLETED_MASTER_SESSION_KEY = "uk.co.telnetro.fiveMinYoga.last.completed.master.session:";

    String AUDIO_END_KEY = "uk.co.telnetro.fiveMinYoga.audio.end";
    String FREE_TRIAL_LAST_SHOWN = "uk.co.telnetro.fiveMinYoga.free.trial.last.shown";
    String PAYWALL_BOUNCE_SHOWN = "uk.co.telnetro.fiveMinYoga.paywall.bounce.shown";

    String SHOW_WHATS_FREE_KEY = "uk.co.telnetro.fiveMinYoga.show.whats.free";
    String PURCHASE_OFFER_SEEN_TIMES = "uk.co.telnetro.fiveMinYoga.purchase.offer.seen.times";
    String FREE_APPLY_TIME = "uk.co.telnetro.fiveMinYoga.free.apply.time";

    /**
     * All concession keys share the .concession. segment, but three of them end in .key while the
     * rest do not. Copy each string exactly rather than rebuilding it from the pattern.
     */
    String CONCESSION_STATUS_CACHE = "uk.co.telnetro.fiveMinYoga.concession.status.cache";
    String CONCESSION_LAST_COMPLETED_TIME = "uk.co.telnetro.fiveMinYoga.concession.last.completed.time";
    String CONCESSION_APPLY_TIME = "uk.co.telnetro.fiveMinYoga.concession.apply.time";
    String CONCESSION_OFFER_TIME = "uk.co.telnetro.fiveMinYoga.concession.offer.time";
    String CONCESSION_EMAIL = "uk.co.telnetro.fiveMinYoga.concession.email";
    String CONCESSION_REQUIREMENT_COMPLETED = "uk.co.telnetro.fiveMinYoga.concession.requirement.completed.key";
    String CONCESSION_FREE_OFFER_POPUP = "uk.co.telnetro.fiveMinYoga.concession.first.free.offer.key";
    String CONCESSION_SHOW_REVIEW = "uk.co.telnetro.fiveMinYoga.concession.show.review";
    String CONCESSION_REAPPLY_AVAILABLE = "uk.co.telnetro.fiveMinYoga.concession.reapply";

    String IOS_RECEIPT_DATA = "uk.co.telnetro.fiveMinYoga.ios.receipt.key";
    String CONCESSION_OPTION_ALLOWED = "uk.co.telnetro.fiveMinYoga.concession.option.allowed.key";

    String PREFER_UPFRONT_CHOICE = "uk.co.telnetro.fiveMinYoga.prefer.upfront.choice";


    /**
     * This is separate from CONCESSION_LAST_COMPLETED_TIME: this string omits the .concession.
     * segment, so the two keys name different entries.
     */
    String LAST_COMPLETED_UNLOCK_TIME_KEY = "uk.co.telnetro.fiveMinYoga.last.completed.time";
    String DAILY_LOCKED_SET_KEY = "uk.co.telnetro.fiveMinYoga.daily.locked.set";
    /**
     * There is one key for each NotificationContentType value, named after that value.
     */
    String NOTIFICATION_MOTIVATION = "uk.co.telnetro.fiveMinYoga.notification.motivation";
    String NOTIFICATION_FREE_CONTENT = "uk.co.telnetro.fiveMinYoga.notification.free.content";
    String NOTIFICATION_STREAK = "uk.co.telnetro.fiveMinYoga.notification.streak";
    String ACCOUNT_CREATE_NOTICE = "uk.co.telnetro.fiveMinYoga.account.create.notice";
    String PACE_START_SESSIONS = "uk.co.telnetro.fiveMinYoga.pace.start.sessions";
    /**
     * This is the only key without the package-name prefix; it matches the bare string exe_row.
     */
    String LEGACY_EXE_ROW = "exe_row";
    String DOWNLOAD_NETWORK_ERROR = "uk.co.telnetro.fiveMinYoga.download.network.error";
    String WHATS_FREE_APPLIED = "uk.co.telnetro.fiveMinYoga.whats.free.applied";
}
