/*
 * Collects static helpers used across the app. Timestamps are formatted through shared
 * SimpleDateFormat instances under a lock, and the two period formatters share one splitter that
 * decides which of days, hours and minutes appear. The media path builders compose the same
 * relative layout for downloads and bundled assets. Every hand-off to another app goes through
 * startExternal, which adds a new-task flag outside an activity and turns a missing handler into a
 * logged false.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.telnetro.fiveMinYoga.BuildConfig;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.weekday.WeekDay;

/**
 * Static helpers shared by the app: dates and periods, input checks, media paths and hand-offs to
 * other apps (browser, store, share, mail).
 */
public final class AppUtils {

    /** The locale's closing voice clip; it ships in the voice archive beside the exercise clips. */
    private static final String END_AUDIO = "End.m4a";
    /**
     * Matches an hour of one or two digits, a colon or dot, two-digit minutes, then an optional
     * AM/PM marker in any case after optional spaces.
     */
    private static final Pattern HOUR_MIN = Pattern.compile("(\\d{1,2})[:.](\\d{2})\\s*([AaPp][Mm])?");
    private static final long MINUTE = 60_000L;
    /**
     * A single shared generator serves both random pickers.
     */
    private static final Random RANDOM = new Random();

    private AppUtils() {
    }

    // region Dates and periods

    public static String toDate(long time) {
        // The formats are shared Constants instances, so every call goes through the synchronized
        // format helper.
        return format(Constants.DATE_FORMAT, time);
    }

    public static String toLongDate(long time) {
        return format(Constants.LONG_DATE_FORMAT, time);
    }

    /**
     * The calendar day of a timestamp, e.g. "03.05.2024"; null when there is no timestamp.
     */
    public static String toDay(Long time) {
        return time == null ? null : format(Constants.DAY_FORMAT, time);
    }

    /**
     * Date and raw value, so an unset time (0) is recognisable in the log.
     */
    public static String dumpDate(long time) {
        // Example: 0 gives the date of the epoch followed by "(0)".
        return String.format(Locale.ENGLISH, "%s (%d)", toDate(time), time);
    }

    /**
     * A duration for the log, e.g. "7d 02h 05m 09s".
     */
    public static String dumpTimePeriod(long period) {
        // The sign is handled apart. -90061000 ms gives "-1d 01h 01m 01s"; hours wrap at 24,
        // minutes and seconds at 60, and any remainder under a second is dropped.
        long seconds = Math.abs(period) / 1000L;
        return String.format(Locale.ENGLISH, "%s%dd %02dh %02dm %02ds", period < 0 ? "-" : "",
                seconds / 86400L, seconds / 3600L % 24L, seconds / 60L % 60L, seconds % 60L);
    }

    public static String dumpCollection(Collection<?> collection) {
        // Example: a list holding 1 and 2 gives "[2] [1, 2]".
        return collection == null ? "null" : String.format(Locale.ENGLISH, "[%d] %s", collection.size(), collection);
    }

    /**
     * Moves the calendar to 12:00:00.000 of its day, so days compare without hour drift.
     */
    public static void setMidday(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static boolean isSameDay(Calendar left, Calendar right) {
        // Compares year and day of year as each calendar sees them, so calendars in different time
        // zones compare their own local days.
        return left.get(Calendar.YEAR) == right.get(Calendar.YEAR)
                && left.get(Calendar.DAY_OF_YEAR) == right.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Calendar numbering: Sunday is 1 and Saturday is 7.
     */
    public static int getWeekday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static WeekDay getTodayWeekDay() {
        // Maps the Calendar day constant to a WeekDay through byWeekDay.
        return WeekDay.byWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Reads the first time of day in a text such as "19:00", "8:10" or "7:30 PM" as hour and
     * minute; null when the text holds none.
     */
    public static Pair<Integer, Integer> extractHourMin(String text) {
        // Uses find, not matches, so the time may sit anywhere in the text.
        Matcher matcher = HOUR_MIN.matcher(text);
        if (!matcher.find()) return null;
        int hour = Integer.parseInt(matcher.group(1));
        int minute = Integer.parseInt(matcher.group(2));
        String half = matcher.group(3);
        if (half != null) {
            // Twelve-hour conversion: 12 AM becomes 0, 12 PM stays 12 and 7 PM becomes 19. An hour
            // already in 24-hour form with a marker, such as 19 PM, also becomes 19.
            hour = hour % 12 + (half.equalsIgnoreCase("pm") ? 12 : 0);
        }
        // Rejects impossible values such as 25:00 or 9:75 instead of normalising them.
        return hour < 24 && minute < 60 ? new Pair<>(hour, minute) : null;
    }

    public static Pair<Integer, Integer> extractHourMin(long time) {
        // Uses the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return new Pair<>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * A remaining time in words, e.g. "2 days 5 hours" or "40 minutes" (plurals resources).
     */
    public static String buildTimePeriod(Context context, long period) {
        Resources res = context.getResources();
        int[] plurals = {R.plurals.days_pl, R.plurals.hours_pl, R.plurals.minutes_pl};
        int[] parts = splitPeriod(period);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Skips the parts that splitPeriod marks -1, and puts a space between the parts
            // written.
            if (parts[i] < 0) continue;
            if (text.length() > 0) text.append(Constants.SPACE);
            // The quantity picks the plural form, and the same number fills the string's
            // placeholder.
            text.append(String.format(res.getQuantityString(plurals[i], parts[i]), parts[i]));
        }
        return text.toString();
    }

    /**
     * A remaining time in short units, e.g. "2 days 5 hrs" or "40 mins".
     */
    public static String parseTimeLeftPeriod(Context context, long period) {
        int[][] units = {{R.string._day, R.string._days}, {R.string._hr, R.string._hrs}, {R.string._min, R.string._mins}};
        int[] parts = splitPeriod(period);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] < 0) continue;
            if (text.length() > 0) text.append(Constants.SPACE);
            // Picks the singular unit only for exactly 1, so 0 takes the plural, as in "0 mins".
            text.append(parts[i]).append(Constants.SPACE).append(context.getString(units[i][parts[i] == 1 ? 0 : 1]));
        }
        return text.toString();
    }

    /**
     * Days, hours and minutes of a period (minutes rounded up); -1 marks a part left out: days and
     * hours when there are days, otherwise hours and minutes, or the minutes alone.
     */
    private static int[] splitPeriod(long period) {
        // Rounds up to whole minutes and treats a negative period as 0: 1 ms gives 1 minute, and 0
        // gives 0 minutes.
        long minutes = (Math.max(period, 0L) + MINUTE - 1) / MINUTE;
        int days = (int) (minutes / 1440L);
        int hours = (int) (minutes / 60L % 24L);
        int mins = (int) (minutes % 60L);
        // Examples: 2 days 5 hours 30 minutes gives {2, 5, -1}; exactly 2 days gives {2, -1, -1};
        // 1 hour gives {-1, 1, -1}; 1 hour 5 minutes gives {-1, 1, 5}; 0 gives {-1, -1, 0}.
        if (days > 0) return new int[]{days, hours > 0 ? hours : -1, -1};
        return new int[]{-1, hours > 0 ? hours : -1, hours > 0 && mins == 0 ? -1 : mins};
    }

    private static String format(SimpleDateFormat format, long time) {
        // The shared formats keep mutable state, so one thread at a time.
        synchronized (format) {
            return format.format(time);
        }
    }

    // endregion

    // region Text and input checks

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // Null and short values fail; only the length is checked.
        return password != null && password.length() >= Constants.MIN_PASS_LENGTH;
    }

    /**
     * URL-encodes a query value as UTF-8; null gives an empty value.
     */
    public static String encode(String value) {
        // UTF-8 is a charset every Java runtime must support, so the fallback to the raw value is
        // not expected to run.
        if (value == null) return Constants.EMPTY;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String randomText(String[] texts) {
        // An empty array throws, since nextInt needs a positive bound; randomObject behaves the
        // same way on an empty list.
        return texts[RANDOM.nextInt(texts.length)];
    }

    public static <T> T randomObject(List<T> list) {
        return list.get(RANDOM.nextInt(list.size()));
    }

    // endregion

    // region Media paths: relative to the files directory for downloads and to the assets root
    // for bundled music, with the same layout in both: audio/music/<file>, audio/voice/<locale>/<file>

    public static String buildMusic(String file) {
        return Constants.AUDIO_FOLDER + File.separator + Constants.MUSIC_FOLDER + File.separator + file;
    }

    /**
     * Where the locale's voice archive unpacks; the locale is lower-cased, so "EN" and "en" share it.
     */
    public static String buildVoiceFolder(String locale) {
        // Lower-casing with Locale.ENGLISH avoids locale-specific case rules such as the Turkish
        // dotless i.
        return Constants.AUDIO_FOLDER + File.separator + Constants.VOICE_FOLDER + File.separator
                + locale.toLowerCase(Locale.ENGLISH);
    }

    public static String buildVoice(String locale, String audio) {
        return buildVoiceFolder(locale) + File.separator + audio;
    }

    public static String buildEndAudio(String locale) {
        // Example: locale "EN" gives the en voice folder followed by End.m4a.
        return buildVoice(locale, END_AUDIO);
    }

    // endregion

    // region Device and system state

    public static boolean isSApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no connection.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * From Android 13 posting also needs the runtime permission.
     */
    public static boolean areNotificationsAllowed(Context context) {
        // Below Android 13 the permission counts as granted. In every case, the app-level
        // notification switch must also be on.
        boolean permitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
        return permitted && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getDeviceInfo() {
        return String.format(Locale.ENGLISH, "%s %s (%s). Android %s (API %d). App %s (%d)",
                Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
    }

    /**
     * Database and network work must stay off the main thread; a call from it is logged as an
     * error with the caller's label.
     */
    public static void assertMainThread(String label) {
        // Only logs and never throws, so the caller carries on either way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.e("Main thread assertion failed: %s runs on the main thread.", label);
        }
    }

    public static void assertMainThread() {
        assertMainThread("call");
    }

    /**
     * Starts the launcher activity in a new task and ends this process, so the app starts again
     * with fresh state (locale, content database).
     */
    public static void restart(Activity activity) {
        // The launcher intent supplies the component to restart.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            Logger.e("Restart failed: no launch activity.");
            return;
        }
        // The order matters: the new task is started before this task's activities finish and the
        // process is killed.
        activity.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    // endregion

    // region Hand-offs to other apps

    public static void followToBrowser(Context context, String url) {
        // A null or empty link is logged and ignored rather than parsed.
        if (TextUtils.isEmpty(url)) {
            Logger.w("No link to open.");
            return;
        }
        startExternal(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the app's store page, in the web store when no store app takes it.
     */
    public static void openOnStore(Context context) {
        String id = context.getPackageName();
        // Falls back to the web page only when no app handles the market link.
        if (!startExternal(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)))) {
            followToBrowser(context, "https://play.google.com/store/apps/details?id=" + id);
        }
    }

    /**
     * The review is left on the store page; the listener is called once the page has been handed
     * off, so the caller can move on.
     */
    public static void requestReview(Activity activity, OnCompleteListener<Void> listener) {
        openOnStore(activity);
        // The task is already complete with a null result, so the listener runs before this method
        // returns.
        if (listener != null) listener.onComplete(Tasks.forResult(null));
    }

    public static void share(Context context, String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, titled with the subject, lets the user pick the sharing app each time.
        startExternal(context, Intent.createChooser(send, subject));
    }

    /**
     * badge_share_content takes the badge title and its link.
     */
    public static void shareBadge(Context context, String title, String link) {
        share(context, context.getString(R.string.badge_share_title),
                context.getString(R.string.badge_share_content, title, link));
    }

    /**
     * A mail to support (address support_email_address) with the device details in the body.
     */
    public static void emailSupport(Context context) {
        String address = context.getString(R.string.support_email_address);
        String subject = context.getString(R.string.support_subject);
        // The app's logs go with the mail as attachments; only mail apps are offered.
        LogCollector.getInstance().collect(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logs -> {
                    // Log collection runs asynchronously; the mail is built on the main thread
                    // once the log URIs arrive, and a failure is only logged. The read-URI flag
                    // lets the chosen mail app open the attached logs.
                    Intent mail = new Intent(Intent.ACTION_SEND_MULTIPLE)
                            .putExtra(Intent.EXTRA_EMAIL, new String[]{address})
                            .putExtra(Intent.EXTRA_SUBJECT, subject)
                            .putExtra(Intent.EXTRA_TEXT, "\n\n" + getDeviceInfo())
                            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(logs))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The mailto selector narrows the chooser to apps that handle mail, while the
                    // SEND_MULTIPLE intent still carries the attachments.
                    mail.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
                    startExternal(context, Intent.createChooser(mail, subject));
                }, e -> Logger.e("Logs not collected: %s", e.getMessage()));
    }

    /**
     * Outside an activity the intent needs its own task. False when no app takes it.
     */
    private static boolean startExternal(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; note that
        // the flag is added to the caller's intent itself.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.e("No app to handle %s: %s", intent, e.getMessage());
            return false;
        }
    }

    // endregion
}
