/*
 * Shared constants: gender codes, asset folder and file names, a scale range, rest-screen keys,
 * contact and store values, the free-session limit, language codes and notification channel IDs.
 */
package com.melraren.homeworkoutsuite.utils;

public class Constants {
    /**
     * Gender codes stored by Preference.saveGender; Preference.getGender returns -1 when neither
     * has been saved.
     */
    public static final int FEMALE = 1;
    public static final int MALE = 0;

    public static final String FAQ_PATH = "info/";
    public static final String EXERCISE_PATH = "exercise/";
    public static final String FAQ_NAME = "info.txt";
    public static final String OTHER_PATH = "other/";

    public static final String DATA = "data";
    public static final String DATABASE_EXTENSION = ".sql";


    public static final float SMALL_SCALE = 0.8f;
    public static final float BIG_SCALE = 1.0f;
    /**
     * About 0.2, the span between the two scales; float subtraction may not give exactly 0.2.
     */
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;

    public static final String REST_SESSION_NAME = "rest";
    public static final String REST_SESSION_TARGET = "target";
    public static final String REST_EXERCISE = "rest_exercise";
    public static final String REST_FINISH = "finish";

    public static final int DEFAULT_TARGET_VALUE = 10;

    /**
     * A single space, not an empty string.
     */
    public static final String EMPTY = " ";
    public static final String EMAIL = "help@workoutapps.example";
    public static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";

    /**
     * Caps how many session timestamps Preference keeps; with 2, adding a third drops the
     * earliest.
     */
    public static final int NUMBER_OF_FREE_SESSIONS_DURING_LIMIT_PERIOD = 2;

    /**
     * These language codes are package-private; only PT is public.
     */
    static final String DE = "de";
    static final String KO = "ko";
    static final String EN = "en";
    static final String ES = "es";
    static final String FR = "fr";
    static final String IT = "it";
    static final String IN = "in";
    static final String JA = "ja";
    public static final String PT = "pt";
    static final String ZH = "zh";
    static final String RU = "ru";
    static final String SV = "sv";

    public static final int PICK_SOUND_RESULT = 22;
    public static final String REMINDER_CHANNEL = "uk.co.telnetro.fiveMinYoga.reminder.channel";
    public static final String MUSIC_CHANNEL = "uk.co.telnetro.fiveMinYoga.music.channel";
}
