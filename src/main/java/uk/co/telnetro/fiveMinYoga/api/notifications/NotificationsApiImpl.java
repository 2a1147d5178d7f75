/*
 * Stores one enabled flag per content type in preferences, and turns content types into reminders
 * handed to ReminderApi. For scheduling, each content type expands into NotificationType entries
 * and their multi indices, and each pair gets its own trigger time and reminder id. Cancelling
 * walks the same entries, so the ids match. The lists passed to provide are shared state read
 * while scheduling. If provide has not been called, descriptions are null and the time of day
 * falls back to when the app was first opened. The streak reminder uses its own action string and
 * one fixed id.
 */
package uk.co.telnetro.fiveMinYoga.api.notifications;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationContentType;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationMultiType;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationType;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderUtils;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardQuestionType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.notification.Notification;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class NotificationsApiImpl implements NotificationsApi {
    /**
     * A single fixed id lets cancelStreak address the same reminder that scheduleStreak creates.
     */
    private static final int STREAK_REMINDER_ID = 88236;
    /**
     * Hour of day on a 24-hour clock; streak reminders fire between 20:00 and 20:59.
     */
    private static final int STREAK_HOURS_START = 20;

    private final Context context;
    private final ReminderApi reminderApi;
    private final ConfigApi configApi;

    public final PreferenceApi preferenceApi;
    private List<Notification> notifications;
    private List<OnboardQuestion> questions;

    public NotificationsApiImpl(Context context, PreferenceApi preferenceApi,
                                ReminderApi reminderApi, ConfigApi configApi) {
        this.context = context;
        this.preferenceApi = preferenceApi;
        this.reminderApi = reminderApi;
        this.configApi = configApi;
    }

    @Override
    public boolean areNotificationsAllowed() {
        return AppUtils.areNotificationsAllowed(context);
    }

    @Override
    public boolean isEnabled(NotificationContentType type) {
        // Every key defaults to false, so a type counts as disabled until setEnabled stores true.
        // The default branch covers every type other than FREE_CONTENT and STREAK.
        switch (type) {
            case FREE_CONTENT:
                return preferenceApi.getBool(
                        "uk.co.telnetro.fiveMinYoga.notification.free.content", false);
            case STREAK:
                return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.notification.streak", false);
            default:
                return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.notification.motivation", false);
        }
    }

    @Override
    public void setEnabled(NotificationContentType type, boolean value) {
        // The keys must stay identical to those read in isEnabled, or stored flags will never be
        // seen.
        switch (type) {
            case FREE_CONTENT:
                preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.notification.free.content", value);
                break;
            case STREAK:
                preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.notification.streak", value);
                break;
            default:
                preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.notification.motivation", value);
        }
    }

    @Override
    public void schedule(NotificationContentType contentType) {
        long nowMs = System.currentTimeMillis();
        long openAppFirstMs = configApi.getFirstTimeOpen();

        List<NotificationType> list = getNotificationTypes(contentType);
        for (NotificationType type : list) {
            for (int i : type.getMulti()) {
                long timeMs = getTimeSchedule(type, i, openAppFirstMs);
                // The description is a fresh random pick from the provided messages for this type,
                // or null.
                String description = getDescription(type);
                int notificationId = type.getId(i);

                // A computed time already in the past is dropped instead of firing at once.
                if (timeMs < nowMs) {
                    Logger.i("Skip '%s(%d)' since it's behind current time.", type, i);
                } else {
                    // The 7-day and 28-day reminders are also dropped when they fall on today's
                    // calendar date, even if the hour is still ahead.
                    if (type == NotificationType._7DAY || type == NotificationType._28DAY) {
                        Calendar calScheduled = Calendar.getInstance();
                        calScheduled.setTimeInMillis(timeMs);
                        Calendar calNow = Calendar.getInstance();
                        calNow.setTimeInMillis(nowMs);

                        if (AppUtils.isSameDay(calScheduled, calNow)) {
                            Logger.i("Skip '%s' schedule since app opened on the same day at: %s (schedule at %s)",
                                    type.name(), AppUtils.toLongDate(nowMs), AppUtils.toLongDate(timeMs));
                            continue;
                        }
                    }
                    Logger.i("Schedule notification '%s(%d)' at: %s [%d] [%s]",
                            type, i, AppUtils.toLongDate(timeMs),
                            notificationId, description);
                    // The reminder carries the type name, so the receiver can tell which
                    // NotificationType fired.
                    reminderApi.schedule(timeMs,
                            "uk.co.telnetro.fiveMinYoga.base.notification.action",
                            notificationId, null, description, type.name(), null);
                }
            }
        }
    }

    @Override
    public void scheduleStreak() {
        // The limit is today at 20:00. For example, a call at 20:10 returns without scheduling,
        // while a call at 19:30 schedules today.
        long timeLimit = ReminderUtils.convertToTodayMs(STREAK_HOURS_START, 0);
        long timeNowMs = System.currentTimeMillis();

        if (timeNowMs > timeLimit) {
            Logger.i("Streak won't be schedule due to time overdue");
            return;
        }
        // The random minute spreads the trigger over 20:00–20:59. For example, nextInt(60)
        // returning 37 gives 20:37 today.
        long timeStreak = ReminderUtils.convertToTodayMs(STREAK_HOURS_START, new Random().nextInt(60));
        reminderApi.schedule(timeStreak, "uk.co.telnetro.fiveMinYoga.streak.notification.action",
                STREAK_REMINDER_ID, null, null, null, null);

        Logger.i("Schedule notification '%s' at: %s [%d]",
                NotificationContentType.STREAK,
                AppUtils.toLongDate(timeStreak), STREAK_REMINDER_ID);
    }

    @Override
    public void cancel(NotificationContentType contentType) {
        // The same types and indices as schedule produce the same ids, whether or not each one was
        // actually scheduled.
        List<NotificationType> list = getNotificationTypes(contentType);
        int count = 0;

        for (NotificationType type : list) {
            for (int i : type.getMulti()) {
                // The count is the number of cancel requests sent, used only for the log.
                count++;
                String description = getDescription(type);

                reminderApi.cancel("uk.co.telnetro.fiveMinYoga.base.notification.action",
                        type.getId(i), null, description, type.name(), null);
            }
        }

        Logger.i("Cancel all [%d] notifications for content type: %s", count, contentType.name());
    }

    @Override
    public void cancelStreak() {
        reminderApi.cancel("uk.co.telnetro.fiveMinYoga.streak.notification.action", STREAK_REMINDER_ID,
                null, null, null, null);
        Logger.i("Cancel STREAK notifications");
    }

    @Override
    public void dropFreeContent() {
        // The early return makes repeated calls do nothing once the flag is off.
        if (!isEnabled(NotificationContentType.FREE_CONTENT)) return;
        setEnabled(NotificationContentType.FREE_CONTENT, false);
        cancel(NotificationContentType.FREE_CONTENT);
        Logger.i("Free content notifications disabled & cancelled.");
    }

    /**
     * STREAK, and any type not listed, yields an empty list, so schedule and cancel do nothing for
     * it; streak reminders go through the dedicated methods instead.
     */
    private List<NotificationType> getNotificationTypes(NotificationContentType contentType) {
        List<NotificationType> notifications;

        switch (contentType) {
            case FREE_CONTENT:
                notifications = Arrays.asList(
                        NotificationType._MORNING,
                        NotificationType._EVENING
                );
                break;
            case MOTIVATION:
                notifications = Arrays.asList(
                        NotificationType._7DAY,
                        NotificationType._28DAY,
                        NotificationType._NEXTDAY,
                        NotificationType._LONG
                );
                break;
            default:
                notifications = new ArrayList<>();
                break;
        }
        return notifications;
    }

    /**
     * The date comes from the multi type and index i; the hour and minute come from getHourMinTime
     * and are applied afterwards.
     */
    private long getTimeSchedule(NotificationType notificationType, int i, long openAppFirstMs) {
        Pair<Integer, Integer> hourMin = getHourMinTime(notificationType);

        NotificationMultiType multiType = notificationType.getMultiType();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        int todayWeekDay = cal.get(Calendar.DAY_OF_WEEK);
        switch (multiType) {
            case DAY:
                // NEXTDAY counts from the current moment rather than from the first app open.
                if (notificationType == NotificationType._NEXTDAY) {
                    openAppFirstMs = System.currentTimeMillis();
                }
                // The window times i is added to a millisecond timestamp, so index i lands i
                // windows after the base time.
                long msDay = multiType.getWindow() * i;
                cal.setTimeInMillis(openAppFirstMs + msDay);
                break;
            case SUNDAY:
            case WEDNESDAY:
                int dayOfWeek = multiType.getDayOfWeek();
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. For example, on a Monday (2)
                // the offset to Wednesday (4) is 2 days. The offset to Sunday (1) is -1, which
                // wraps to 6.
                int daysCorrection = dayOfWeek - todayWeekDay;
                daysCorrection = daysCorrection < 0 ? daysCorrection + 7 : daysCorrection;
                // Index 1 is the nearest target weekday, including today, and each higher index
                // adds one window. If today is the target and the hour has passed, schedule drops
                // the time as past.
                long msWeek = multiType.getWindow() * (i - 1);
                cal.setTimeInMillis(System.currentTimeMillis() + daysCorrection * DateUtils.DAY_IN_MILLIS + msWeek);
                break;
        }
        // Setting the fields after choosing the date keeps the day but replaces the time of day;
        // seconds are zeroed.
        cal.set(Calendar.HOUR_OF_DAY, hourMin.first);
        cal.set(Calendar.MINUTE, hourMin.second);
        cal.set(Calendar.SECOND, 0);

        return cal.getTimeInMillis();
    }

    public Pair<Integer, Integer> getHourMinTime(NotificationType notificationType) {
        OnboardAnswer onboardAnswer = findAnswer();

        String time = notificationType.getTime();
        String answerTitle = onboardAnswer != null ? onboardAnswer.getTitle() : null;
        // Priority order: the type's fixed time text first. For NEXTDAY with no fixed time, the
        // title of the chosen onboarding answer comes next. Any other case is null here and falls
        // back below.
        Pair<Integer, Integer> hourMin = time != null ?
                AppUtils.extractHourMin(time) :
                notificationType == NotificationType._NEXTDAY ?
                        answerTitle != null ? AppUtils.extractHourMin(answerTitle) : null :
                        null;

        // check if still cannot extract time
        if (hourMin == null) {
            // fall back to the time the app was first opened
            hourMin = AppUtils.extractHourMin(configApi.getFirstTimeOpen());
        }

        return hourMin;
    }

    /**
     * Returns null when no notifications were provided or when the provided list has no entry
     * for this type.
     */
    private String getDescription(NotificationType type) {
        if (notifications == null || notifications.isEmpty()) return null;

        List<Notification> list = new LinkedList<>();
        for (Notification notification : notifications) {
            if (notification.type() == type) {
                list.add(notification);
            }
        }
        if (list.isEmpty()) return null;
        return AppUtils.<Notification>randomObject(list).message();
    }

    /**
     * Looks up the answer id stored for QUESTION_3 across the answers of every provided question.
     * The first answer with that id is returned; null if questions were never provided or no
     * answer matches.
     */
    private OnboardAnswer findAnswer() {
        if (questions == null) return null;

        int answer = configApi.getAnswer(OnboardQuestionType.QUESTION_3);
        for (OnboardQuestion question : questions) {
            for (OnboardAnswer it : question.getAnswers()) {
                if (it.getId() == answer) return it;
            }
        }

        return null;
    }

    @Override
    public void provide(List<Notification> notifications, List<OnboardQuestion> questions) {
        // Only the references are kept, so later changes to the caller's lists are seen by
        // scheduling.
        this.notifications = notifications;
        this.questions = questions;
    }
}
