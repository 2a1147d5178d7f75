/*
 * Static helpers shared by the app's screens: device-class checks, rounded drawables, HTML link
 * handling, date and duration text, drawable lookup by name, workout length, purchase labels and
 * view fades. No state is kept between calls, so the methods can be called in any order.
 * formatDaily and formatStreakRange share the English ordinal-suffix helper, and setTextViewHTML
 * hands each link to makeLinkClickable. calcTimeMin parses the text that calcTime builds. Several
 * methods need a live Context or Activity, and getScreenSize needs the Context to actually be an
 * Activity.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.other.ui.RoundShape;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggleItem;
import uk.co.telnetro.fiveMinYoga.ui.weekday.WeekDay;

public class UiUtil {

    /**
     * The answer comes from a boolean resource, so it follows whichever resource variant the
     * current configuration selects.
     */
    public static boolean isTablet(Context ctx) {
        return ctx.getResources().getBoolean(R.bool.isTablet);
    }

    public static boolean isWideTablet(Context ctx) {
        return ctx.getResources().getBoolean(R.bool.isWideTablet);
    }

    public static void styleRefresh(SwipeRefreshLayout refreshView) {
        Context context = refreshView.getContext();
        refreshView.setColorSchemeColors(ContextCompat.getColor(context, R.color.accent));
        refreshView.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.white_background));
    }

    /**
     * Only the layer at index 2 is tinted, with SRC_ATOP. The bar's progress drawable must be a
     * LayerDrawable with at least three layers, or the cast or the index lookup throws.
     */
    public static void configureBar(RatingBar ratingBar, int filter) {
        final LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(filter, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Parses the HTML and puts the given clickableSpan over the range of the URLSpans it finds, so
     * taps go to that span instead of opening the URL.
     */
    public static void setTextViewHTML(TextView text, String html, ClickableSpan clickableSpan) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects URLSpans across the whole parsed text, from 0 to its length.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {

            Logger.i(span.toString());
            makeLinkClickable(strBuilder, span, clickableSpan);
        }

        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so the
        // links would do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * color is a color resource id, resolved here; the stroke width is 0 and the stroke and fill
     * share that color. The corner radius comes from the button-corner dimension, and the single
     * layer gets no inset.
     */
    public static Drawable roundFillRect(Context context, int color) {
        @ColorInt int iColor = ContextCompat.getColor(context, color);
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.btn_corners_radius);
        Drawable[] layers = new Drawable[1];

        layers[0] = new RoundShape(iColor, iColor, 0, cornerRadius);

        LayerDrawable background = new LayerDrawable(layers);
        background.setLayerInset(0, 0, 0, 0, 0);
        return background;
    }

    /**
     * Takes already-resolved color ints. Each side of the layer is inset by half the stroke, using
     * integer division, so a 5-pixel stroke gives a 2-pixel inset.
     */
    public static Drawable roundRect(@ColorInt int strokeColor, @ColorInt int fillColor, int strokeSize, int cornersSize) {
        Drawable[] layers = new Drawable[1];
        layers[0] = new RoundShape(strokeColor, fillColor, strokeSize, cornersSize);

        LayerDrawable background = new LayerDrawable(layers);
        background.setLayerInset(0, strokeSize / 2, strokeSize / 2, strokeSize / 2, strokeSize / 2);
        return background;
    }

    /**
     * Gives clickableSpan the URLSpan's start, end and flags. The URLSpan is then removed so its
     * own click, which opens the URL, no longer covers that text.
     */
    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, ClickableSpan clickableSpan) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        strBuilder.setSpan(clickableSpan, start, end, flags);

        strBuilder.removeSpan(span);
    }

    /**
     * Casts the Context to Activity, so any other Context throws ClassCastException. Returns the
     * default display's pixel width and height in that order.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        return new Point(width, height);
    }


    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 3700 gives "61:40". Locale.ENGLISH keeps
     * the digits ASCII whatever the device locale.
     */
    public static String secondsToString(int secondsInput) {
        return String.format(Locale.ENGLISH, "%02d:%02d",
                secondsInput / 60,
                secondsInput % 60);
    }

    /**
     * Returns quietly on a null activity or a missing input service. If nothing has focus, a new
     * unattached View supplies the window token for the hide call.
     */
    public static void hideKeyboard(Activity activity) {
       if (activity == null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;

        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the resource id at index from a typed-array resource, and gives 0 when that entry is
     * not a resource. recycle runs in finally so the TypedArray is released even if the read
     * throws.
     */
    public static int loadIconAt(Resources resources, int iconsId, int index) {
        TypedArray icons = resources.obtainTypedArray(iconsId);

        try {
            return icons.getResourceId(index, 0);
        } finally {
            icons.recycle();
        }
    }


    /**
     * index uses Calendar's day constants (SUNDAY = 1 … SATURDAY = 7). Setting DAY_OF_WEEK moves
     * today's date within its week, and "EEEE" yields the full localized name, so 2 gives "Monday"
     * in English.
     */
    public static String getDayOfWeek(int index, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, index);
        final String pattern = "EEEE";
        return new SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }

    public static String formatWeekday(Calendar cal, Locale locale) {
        final String pattern = "EEE";
        return new SimpleDateFormat(pattern, locale).format(cal.getTime());
    }

    public static String formatMonth(Calendar cal, Locale locale) {
        final String pattern = "MMMM";
        return new SimpleDateFormat(pattern, locale).format(cal.getTime());
    }

    /**
     * Builds "<weekday> <day><suffix> <short month>", so a Friday the 1st in March gives "Friday
     * 1st Mar". The suffix is English in every locale.
     */
    public static String formatDaily(Calendar cal, Locale locale) {
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dayNumberSuffix = getDayNumberSuffix(day);

        String weekDay = new SimpleDateFormat("EEEE", locale).format(cal.getTime());
        String month = new SimpleDateFormat("MMM", locale).format(cal.getTime());

        return String.format(locale, "%s %d%s %s", weekDay, day, dayNumberSuffix, month);
    }

    /**
     * 11 to 13 are checked before the last digit so that 11 gives "th", not "st". By the last
     * digit, 21 gives "st", 22 "nd", 23 "rd" and 30 "th".
     */
    private static String getDayNumberSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * "HH:mm" is a 24-hour clock in the formatter's default time zone, so 18:05 stays "18:05".
     */
    public static String formatReminderTime(long millis, Locale locale) {
        Date date = new Date(millis);
        final String pattern = "HH:mm";
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    // pattern holds seven comma-separated flags, "1" marking an enabled weekday
    public static String formatReminderWeekdays(Context context, String pattern) {
        List<String> days = new LinkedList<>();

        // The pattern must have at least Constants.WEEKDAYS parts or the index throws. Only parts
        // equal to "1" add a title, so "1,0,1,0,0,0,0" joins the titles for indexes 0 and 2 with
        // ", ". With no "1" the result is empty.
        String[] weekdaysParts = pattern.split(",");
        for (int i = 0; i < Constants.WEEKDAYS; i++) {
            WeekDay weekDay = WeekDay.byIndex(i);
            if (weekdaysParts[i].equalsIgnoreCase("1")) {
                days.add(context.getString(weekDay.getTitle()));
            }
        }
        return TextUtils.join(", ", days);
    }

    /**
     * Splits the instant into a 24-hour hour and minute in the default time zone, the same fields
     * formatReminderTime prints.
     */
    public static Pair<Integer, Integer> parseReminderTime(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return new Pair<>(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    /**
     * Gives "<day><suffix> <short month> <year> ", with a trailing space after the year.
     */
    public static String formatStreakRange(Calendar cal, Locale locale) {
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dayNumberSuffix = getDayNumberSuffix(day);
        String month = new SimpleDateFormat("MMM", locale).format(cal.getTime());
        String year = new SimpleDateFormat("yyyy", locale).format(cal.getTime());

        return String.format(locale, "%d%s %s %s ", day, dayNumberSuffix, month, year);
    }

    /**
     * Looks up a drawable named "pose_" plus the number; getIdentifier gives 0 when there is no
     * such drawable.
     */
    public static int getPoseResource(Context context, int order) {
        Resources resources = context.getResources();
        String name = "pose_" + order;
        return resources.getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Same lookup with the "exercise_" prefix; 0 when absent.
     */
    public static int getExerciseResource(Context context, int order) {
        Resources resources = context.getResources();
        String name = "exercise_" + order;
        return resources.getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * The name is lower-cased before the lookup, so a null notifyImage throws.
     */
    public static int getShareResource(Context context, String notifyImage) {
        Resources resources = context.getResources();
        String name = "share_" + notifyImage.toLowerCase();

        return resources.getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * A missing drawable already gives 0 from getIdentifier. The catch turns a throw, such as a
     * null table, into a logged error and 0.
     */
    public static int getPosterImage(Context context, String table) {
        try {
            Resources resources = context.getResources();
            String name = "poster_" + table.toLowerCase();

            return resources.getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
            Logger.e("Challenge image was not defined by table: %s", table);
            return 0;
        }
    }


    /**
     * Daily masters are titled from the session's daily timestamp, formatted in the app's locale.
     * Any other master uses the "day" string with the session's day number.
     */
    public static String formatSessionTitle(Context context, LocaleApi localeApi, Master master, Session s) {

        if (master instanceof Daily) {
            Locale locale = localeApi.getLocaleSupport().getLocale();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(s.getDailyTime());
            return formatDaily(cal, locale);
        } else {
            return context.getString(R.string.day, s.getDay());
        }
    }


    /**
     * Each exercise adds its time divided by the pace speed, plus the pause length unless the
     * pause is _0s. Three exercises of 30 at speed 1 with a 5-second pause give 105, shown as
     * "01:45".
     */
    public static String calcTime(PaceType paceType, PauseType pauseType, List<Exercise> exercises) {
        int seconds = 0;
        for (Exercise e : exercises) {
            seconds += e.getTime() / paceType.getSpeed();
            if (pauseType != PauseType._0s) {
                seconds += pauseType.getSeconds();
            }
        }

        return secondsToString(seconds);
    }

    /**
     * Keeps only the minutes part of calcTime's "mm:ss", dropping the seconds, so "01:45" gives 1.
     * Any failure gives 0.
     */
    public static int calcTimeMin(PaceType paceType, PauseType pauseType, List<Exercise> exercises) {
        try {
            return Integer.parseInt(UiUtil.calcTime(paceType, pauseType, exercises).split(":")[0]);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * With more than five exercises the fifth one's image is used; with five or fewer the first
     * one's. An empty list throws.
     */
    public static int getExerciseImage(Session s) {
        List<Exercise> exercises = s.getExercises();
        if (exercises.size() > 5)
            return exercises.get(4).getImage();
        else
            return exercises.get(0).getImage();
    }


    /**
     * Builds two label pairs: billing period (annual, monthly) and purchase kind (subscription,
     * upfront).
     */
    public static BackedToggles createToggles() {
        Pair<PurchaseToggleItem, PurchaseToggleItem> subscriptions = new Pair<>(
                new PurchaseToggleItem(R.string.annual, PurchaseToggle.ANNUAL),
                new PurchaseToggleItem(R.string.monthly_, PurchaseToggle.MONTHLY));

        Pair<PurchaseToggleItem, PurchaseToggleItem> purchases = new Pair<>(
                new PurchaseToggleItem(R.string.subscription, PurchaseToggle.SUBSCRIPTIONS),
                new PurchaseToggleItem(R.string.non_subscription, PurchaseToggle.UPFRONT));

        return new BackedToggles(subscriptions, purchases);
    }

    /**
     * A null purchase type gives "-". Upfront purchases show the years text, four spaces, then the
     * price; other types show the price, a space, then the period text.
     */
    public static String getButtonTitle(Context context, PurchaseInfo purchaseInfo) {
        PurchaseType type = purchaseInfo.getPurchaseType();
        if (type == null)
            return "-";

        if (type.isUpfront()) {
            return context.getString(R.string.upfront_years, type.getUpfrontYears()) + "    " + purchaseInfo.getPrice();
        } else {
            return purchaseInfo.getPrice() + " " + context.getString(type.getPeriod());
        }
    }

    /**
     * Views that are not Buttons also fade to 0.4 alpha when disabled and back to 1.0 when
     * enabled. Buttons only have their enabled flag changed.
     */
    public static void changeViewState(boolean enabled, View... views) {
        for (View v : views) {
            if (!(v instanceof Button)) {
                v.animate().alpha(enabled ? 1.0f : 0.4f).start();
            }

            v.setEnabled(enabled);
        }
    }

    /**
     * Alpha is set to 0 first so each view fades in from invisible. All the views animate together
     * over duration milliseconds.
     */
    public static void appear(long duration, View... views) {
        for (View v : views) {
            v.setAlpha(0);
            v.animate()
                    .setDuration(duration)
                    .alpha(1.0f)
                    .start();
        }
    }

    /**
     * The system-bar-backgrounds flag is added and the translucent-status flag is cleared so that
     * the status bar color set on the next line is shown. color is a resource id, resolved against
     * the activity.
     */
    public static void updateStatusBarColor(Activity activity, @ColorRes int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /**
     * Holds the two pairs from createToggles: subscription periods first, then purchase kinds.
     */
    public static record BackedToggles(Pair<PurchaseToggleItem, PurchaseToggleItem> subscriptions, Pair<PurchaseToggleItem, PurchaseToggleItem> purchases) {}
}
