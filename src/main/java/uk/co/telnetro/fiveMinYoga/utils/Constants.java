/*
 * Holds app-wide values as interface fields, which Java makes public, static and final: folder and
 * file names, broadcast action strings, session-count thresholds, feedback metadata labels,
 * endpoint addresses, date formats and JSON media types.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import com.squareup.okhttp.MediaType;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Global application constants.
 */
public interface Constants {

    String AUDIO_FOLDER = "audio";
    String DATE_FORMAT_VALUE = "dd MMM yyyy";
    String PRIVACY_POLICY = "http://studio-one.example/Apps/5%20Minute%20Yoga_Privacy.html";
    String TERMS = "http://studio-one.example/Apps/5%20Minute%20Yoga_EULA.html";
    String MUSIC_KEY = "uk.co.telnetro.fiveMinYoga.MUSIC_KEY";
    /**
     * Used with String.format: the %s takes a name and the %d an integer, giving for example
     * name-3.sqlite.
     */
    String DB_FORMAT = "%s-%d.sqlite";
    String SPACE = " ";
    int WEEKDAYS = 7;
    float DEFAULT_MUSIC_SPEED = 1.0f;
    int MIN_PASS_LENGTH = 6;
    String EMPTY = "";
    String PLAY_PAUSE_SESSION = "uk.co.telnetro.fiveMinYoga.PLAY_PAUSE_SESSION";
    String RELEASE_SESSION = "uk.co.telnetro.fiveMinYoga.RELEASE_SESSION";
    String PAUSE_SESSION = "uk.co.telnetro.fiveMinYoga.PAUSE_SESSION";
    String PLAY_SESSION = "uk.co.telnetro.fiveMinYoga.PLAY_SESSION";
    String LOAD_SESSION = "uk.co.telnetro.fiveMinYoga.LOAD_SESSION";
    int SESSIONS_FOR_RATE = 1;
    int SESSIONS_FOR_REVIEW = 7;
    int SESSIONS_FOR_FEEDBACK = 10;
    String NA_PRICE = "$0.00";
    String TRIAL_REJECT_METADATA = "Free trial reject";
    String RATE_METADATA = "Rate Feedback";
    String CANCEL_METADATA = "Session Cancel";
    String JUST_LOOKING_METADATA = "Just looking";
    String FREE_REQUEST_METADATA = "Free request";
    String SHARE_URL = "http://studio-one.example/Apps/5MinuteYoga/share?url=";
    /**
     * These SimpleDateFormat instances are created once and shared by every user of the interface;
     * all use the English locale, so month and day names do not follow the device language.
     */
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy|HH:mm:ss", Locale.ENGLISH);
    SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    SimpleDateFormat LONG_DATE_FORMAT = new SimpleDateFormat("dd EEEE MMM yyyy | HH:mm:ss", Locale.ENGLISH);
    /**
     * Produces an eight-digit year-month-day string that DatabaseUtils.parseDailyId turns into an
     * int; the largest possible value, 99991231, fits in an int.
     */
    SimpleDateFormat DAILY_ID_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    /**
     * Seven entries, one per day, matching WEEKDAYS.
     */
    String[] DEFAULT_WEEKDAYS = {"1", "1", "1", "1", "1", "1", "1"};
    /**
     * The product is computed in int arithmetic before widening: 24 * 3600 * 1000 = 86,400,000,
     * well below the int limit, so it does not overflow.
     */
    long MILLIS_PER_DAY = 24 * 3600 * 1000;
    /**
     * The three values 234, 235 and 236 are distinct, so each result can be told apart.
     */
    int RATE_RC = 234;
    int REVIEW_RC = 235;
    int FEEDBACK_RC = 236;
    String SESSION_PLAYER_CHANNEL = "uk.co.telnetro.fiveMinYoga.session.player.channel";
    String SOUND_FOLDER = "sound";
    String VOICE_FOLDER = "voice";
    String MUSIC_FOLDER = "music";
    String BLANK_AUDIO = "Blank";
    String END_TICK_SOUND = "EndSound.m4a";
    int MORNING_DAILY_ID = 4;
    int EVENING_DAILY_ID = 5;
    int BEGINNER_CHALLENGE_ID = 1;
    /**
     * Equals DatabaseUtils.ULTIMATE_ID (6), the value used as the fallback master id.
     */
    int ULTIMATE_CHALLENGE_ID = 6;
    /**
     * Formatted with two arguments: the first %s gets the sku and the second the package.
     */
    String MANAGE_URL_FORMAT = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";
    String MANAGE_LINK = "https://play.google.com/store/account/subscriptions";
    String SERENITY_LINK = "https://calm-partner.example/app";
    String CANCEL_FEEDBACK_API = "https://studio-one.example/submitcancellation";
    String SESSION_FEEDBACK_API = "https://calm-partner.example/appfeedback";
    MediaType APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");
    String SESSION_FEEDBACK_ACTION = "feedback";
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
