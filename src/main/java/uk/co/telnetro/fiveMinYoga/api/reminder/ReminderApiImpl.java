/*
 * Implements ReminderApi with the system AlarmManager and NotificationManager. Scheduling packs an
 * action, id and optional strings into a broadcast PendingIntent aimed at
 * ReminderBroadcastReceiver, which reads those extras back when the alarm fires. Cancelling builds
 * an equivalent PendingIntent so the alarm manager can match it. Reminder-based calls first cancel
 * the old alarm and then set the next occurrence of the reminder's hour and minute. Posted
 * notifications open HomeActivity with the type as an extra. The constructor creates the reminder
 * channel, so the channel already exists before any notification is built.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Random;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class ReminderApiImpl implements ReminderApi {
    /**
     * In this class it is only subtracted from a generic id in log messages; a generic id of 3460
     * logs as (4).
     */
    public static final int BASE_REMINDER_ID = 3456;
    /**
     * These extra keys are shared with ReminderBroadcastReceiver, which reads the same keys from
     * the fired intent.
     */
    public static final String NOTIFICATION_ID_KEY = "uk.co.telnetro.fiveMinYoga.notification.id.key";
    public static final String NOTIFICATION_TITLE_KEY = "uk.co.telnetro.fiveMinYoga.notification.title.key";
    public static final String NOTIFICATION_DESCRIPTION_KEY = "uk.co.telnetro.fiveMinYoga.notification.description.key";
    public static final String NOTIFICATION_TYPE_KEY = "uk.co.telnetro.fiveMinYoga.notification.type.key";
    public static final String NOTIFICATION_WEEKDAY_KEY = "uk.co.telnetro.fiveMinYoga.notification.weekdays.key";
    public static final String NOTIFICATION_ACTION_KEY = "uk.co.telnetro.fiveMinYoga.notification.action.key";
    /**
     * The channel id used both when creating the channel and in builder(), so the two must stay
     * equal.
     */
    private static final String REMINDER_CHANNEL = "uk.co.telnetro.fiveMinYoga.reminder.channel";

    private final Context context;
    private final AlarmManager alarmManager;
    private final NotificationManager notificationManager;
    private final DatabaseRepository databaseRepository;
    /**
     * Each reschedule call replaces this with its new subscription.
     */
    private Disposable disposable;

    @Inject
    public ReminderApiImpl(@ApplicationContext final Context context, final DatabaseRepository databaseRepository) {
        this.context = context;
        this.databaseRepository = databaseRepository;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // Runs last because it needs notificationManager and context to be set.
        this.createChannels();
    }

    @Override
    public void schedule(@NonNull final Reminder reminder) {
        // On the immutable path the system returns an existing matching PendingIntent unchanged,
        // so cancelling first makes the new alarm carry freshly set extras.
        this.cancel(reminder);
        // Only the hour and minute of the stored time count. For a stored 08:30 at 10:00 now, this
        // gives 08:30 tomorrow.
        final long timeMs = ReminderUtils.ofToday(reminder.getTime());
        // Title, description and type stay null, so the receiver gets only the id and the
        // weekdays.
        this.schedule(timeMs, ReminderBroadcastReceiver.REMINDER_NOTIFICATION_ACTION, reminder.getGenericId(), null, null, null, reminder.getWeekDays());
        Logger.i("Reminder scheduled for [%s]. ID: %d. Days: %s", AppUtils.toDate(timeMs), reminder.getGenericId(), reminder.getWeekDays());
    }

    @Override
    public void reschedule(int id) {
        // The fetch is a Single, so only one list of reminders is handled per call.
        this.disposable = this.databaseRepository.fetchReminders()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(reminders -> {
                    Logger.i("Reschedule reminder with ID: %d", id);
                    // Linear search by generic id. The first match wins, and if nothing matches,
                    // no alarm is set.
                    Reminder reminder = null;
                    for (final Reminder r : reminders) {
                        if (r.getGenericId() == id) {
                            reminder = r;
                            break;
                        }
                    }
                    if (reminder == null) {
                        Logger.w("Reminder was not found for reschedule. Gen ID: %d (%d). Dump: %s", id, id - BASE_REMINDER_ID, AppUtils.dumpCollection(reminders));
                    } else {
                        // Runs on the io scheduler; schedule cancels and then sets the alarm.
                        this.schedule(reminder);
                    }
                });
    }

    @Override
    public void cancel(@NonNull final Reminder reminder) {
        // Uses the same action and id as schedule(Reminder), so the rebuilt PendingIntent matches
        // the one the alarm holds.
        this.cancel(ReminderBroadcastReceiver.REMINDER_NOTIFICATION_ACTION, reminder.getGenericId(), null, null, null, reminder.getWeekDays());
        Logger.i("Reminder cancelled ID: %d (%d)", reminder.getGenericId(), reminder.getGenericId() - ReminderApiImpl.BASE_REMINDER_ID);
    }

    @Override
    public void notify(int id, Integer titleRes, @StringRes int description) {
        // A null title resource falls back to the app name.
        final String title = this.context.getString(titleRes == null ? R.string.app_name : titleRes);
        final String desc = this.context.getString(description);
        // Type is null, so the launch intent carries no notification type.
        this.notify(id, title, desc, null);
    }

    @Override
    public void notify(int id, String title, String description, String type) {
        final NotificationCompat.Builder builder = builder(this.context);
        // The builder is created with the reminder channel and the content intent is attached
        // before the text is set.
        attachBase(this.context, builder, type);
        builder.setContentTitle(title);
        builder.setContentText(description);
        final Bitmap bm = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(bm);
        // Posting again with the same id replaces the earlier notification that has that id.
        this.notificationManager.notify(id, builder.build());
        Logger.i("Post notification [%d] [%s|%s] Type: [%s]", id, title, description, type);
    }

    @Override
    public void schedule(long timeMs, @NonNull final String action, int id) {
        // All optional extras are null.
        this.schedule(timeMs, action, id, null, null, null, null);
    }

    @Override
    public void schedule(long timeMs, @NonNull final String action, int id, @Nullable final String notificationTitle, @Nullable final String notificationDescription, @Nullable final String notificationType, @Nullable final String weekdays) {
        final PendingIntent intent = createIntent(action, id, notificationTitle, notificationDescription, notificationType, weekdays);
        // RTC_WAKEUP treats timeMs as wall-clock time and wakes the device. The allow-while-idle
        // variant still fires in Doze, but its delivery is not exact. Setting an alarm with a
        // matching PendingIntent replaces any earlier alarm for it.
        AlarmManagerCompat.setAndAllowWhileIdle(this.alarmManager, AlarmManager.RTC_WAKEUP, timeMs, intent);
    }


    @Override
    public void cancel(@NonNull final String action, int id) {
        this.cancel(action, id, null, null, null, null);
    }

    @Override
    public void cancel(@NonNull String action, int id, @Nullable String notificationTitle, @Nullable String notificationDescription, @Nullable String notificationType, @Nullable String weekdays) {
        // Rebuilds a PendingIntent with the same component, action and request code (id) as
        // schedule does. Extras are not part of intent matching, so their values don't affect
        // which alarm is found.
        final PendingIntent intent = createIntent(action, id, notificationTitle, notificationDescription, notificationType, weekdays);
        // Invalidates the PendingIntent itself, and the next line removes any alarm registered
        // with it.
        intent.cancel();
        this.alarmManager.cancel(intent);
    }

    private void createChannels() {
        // Channels exist only from API 26; on older versions the channel id given to the builder
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReminderApiChannelHelper.prepare();
            @SuppressLint("WrongConstant") final NotificationChannel reminderChannel = ReminderApiChannelHelper.createChannel(
                    REMINDER_CHANNEL,
                    this.context.getString(R.string.reminder_notification_settings),
                    NotificationManager.IMPORTANCE_HIGH);
            // Lets the full notification content show on the lock screen.
            reminderChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            reminderChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            // If a channel with this id already exists, the system keeps the user's importance and
            // visibility settings for it.
            this.notificationManager.createNotificationChannel(reminderChannel);
        }
    }

    private NotificationCompat.Builder builder(Context context) {
        // PRIORITY_MAX and DEFAULT_ALL govern alerting where channels don't apply. Auto-cancel
        // dismisses the notification on tap.
        return new NotificationCompat.Builder(context, REMINDER_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setDefaults(Notification.DEFAULT_ALL)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setColor(ContextCompat.getColor(context, R.color.accent));
    }

    private void attachBase(Context context, NotificationCompat.Builder builder, String type) {
        final Intent launchIntent = new Intent(context, HomeActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.putExtra(NOTIFICATION_TYPE_KEY, type);
        // A random request code makes each content intent a separate PendingIntent, so a later
        // notification does not overwrite an earlier one's type extra. Flags are FLAG_IMMUTABLE
        // when AppUtils.isSApi() is true, otherwise FLAG_UPDATE_CURRENT.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), launchIntent, AppUtils.isSApi() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
    }

    /**
     * The id doubles as the request code, so alarms with different ids exist side by side, while a
     * repeat id with the same action maps to the same PendingIntent.
     */
    private PendingIntent createIntent(@Nullable final String action, int id, @Nullable String title, @Nullable String description, @Nullable String type, @Nullable String weekdays) {
        final Intent intent = new Intent(this.context, ReminderBroadcastReceiver.class);
        // The action picks the branch in ReminderBroadcastReceiver.onReceive and also takes part
        // in PendingIntent matching.
        intent.setAction(action);
        intent.putExtra(NOTIFICATION_ID_KEY, id);
        intent.putExtra(NOTIFICATION_TITLE_KEY, title);
        intent.putExtra(NOTIFICATION_DESCRIPTION_KEY, description);
        intent.putExtra(NOTIFICATION_TYPE_KEY, type);
        intent.putExtra(NOTIFICATION_WEEKDAY_KEY, weekdays);
        return PendingIntent.getBroadcast(this.context, id, intent, AppUtils.isSApi() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
