/*
 * Runs a background job that turns stored input data into a notification. scheduleJob packs an
 * action, id, title, description, type and weekday string into Data under fixed keys and passes it
 * to WorkerJobApi. doWork later reads the same keys back and branches on the action. The key
 * strings written in scheduleJob and read in doWork must stay identical, or the job runs with
 * missing values.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder.work;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionNotification;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi;
import uk.co.telnetro.fiveMinYoga.ui.weekday.WeekDay;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class ReminderWork extends Worker {

    /**
     * Prefix of the name passed to WorkerJobApi.schedule; scheduleJob appends ':' and the id, so
     * id 7 gives "reminder.work.tag:7".
     */
    public static final String TAG = "reminder.work.tag";
    private final ReminderApi reminderApi;

    /**
     * Context and WorkerParameters come from the work runtime through the assisted factory, while
     * ReminderApi is injected.
     */
    @AssistedInject
    public ReminderWork(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params, ReminderApi reminderApi) {
        super(context, params);
        this.reminderApi = reminderApi;
    }

    /**
     * Every path returns success, including a missing or unrecognised action, so the work runtime
     * never retries this job.
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data data = getInputData();
        String action = data.getString("uk.co.telnetro.fiveMinYoga.notification.action.key");

        // Without an action there is nothing to dispatch, so the job ends without notifying.
        if (action == null) {
            return ListenableWorker.Result.success();
        }

        switch (action) {

            case "uk.co.telnetro.fiveMinYoga.reminder.notification.action": { // Handle Reminder.
                // A missing id reads as 0.
                int notificationId = data.getInt("uk.co.telnetro.fiveMinYoga.notification.id.key", 0);
                String title = data.getString("uk.co.telnetro.fiveMinYoga.notification.title.key");
                String notificationType = data.getString("uk.co.telnetro.fiveMinYoga.notification.type.key");
                String weekDayString = data.getString("uk.co.telnetro.fiveMinYoga.notification.weekdays.key");
                // This runs before the weekday check, so it happens even on days when no
                // notification is shown.
                reminderApi.reschedule(notificationId); // Reschedule.

                // Send only if current weekday has been defined on Reminder object.
                WeekDay weekDay = AppUtils.getTodayWeekDay();

                // allowed receives the raw weekday string stored by scheduleJob, which is null
                // when none was stored.
                if (!weekDay.allowed(weekDayString)) {
                    Logger.i("Weekday is not selected. Today: %s. Map: %s", weekDay, weekDayString);

                } else {
                    Resources res = getApplicationContext().getResources();
                    // The stored description is ignored here; the body comes from passing the
                    // reminder_description array to AppUtils.randomText.
                    String[] reminderArray = res.getStringArray(R.array.reminder_description);
                    String description = AppUtils.randomText(reminderArray);
                    reminderApi.notify(notificationId, title, description, notificationType);
                }
                break;
            }

            case "uk.co.telnetro.fiveMinYoga.streak.notification.action": { // Handle Streak.
                int notificationId = data.getInt("uk.co.telnetro.fiveMinYoga.notification.id.key", 0);
                String title = data.getString("uk.co.telnetro.fiveMinYoga.notification.title.key");
                String notificationType = data.getString("uk.co.telnetro.fiveMinYoga.notification.type.key");
                Resources res = getApplicationContext().getResources();
                // As in the reminder case, the body comes from a resource array, here
                // streak_description, but there is no weekday filter and no reschedule.
                String[] streakArray = res.getStringArray(R.array.streak_description);
                String description = AppUtils.randomText(streakArray);
                reminderApi.notify(notificationId, title, description, notificationType);
                break;
            }

            case "uk.co.telnetro.fiveMinYoga.base.notification.action": { // Handle Base.
                int notificationId = data.getInt("uk.co.telnetro.fiveMinYoga.notification.id.key", 0);
                String title = data.getString("uk.co.telnetro.fiveMinYoga.notification.title.key");
                // Only this branch uses the description stored by scheduleJob.
                String desc = data.getString("uk.co.telnetro.fiveMinYoga.notification.description.key");
                String notificationType = data.getString("uk.co.telnetro.fiveMinYoga.notification.type.key");
                reminderApi.notify(notificationId, title, desc, notificationType);
                break;
            }

            case "uk.co.telnetro.fiveMinYoga.concession.notification.action": { // Handle Concession.
                // Here the id slot carries a value for ConcessionNotification.parse, and the
                // notified id and title come from the parsed object rather than the title key.
                int typeId = data.getInt("uk.co.telnetro.fiveMinYoga.notification.id.key", 0);
                ConcessionNotification type = ConcessionNotification.parse(typeId);
                reminderApi.notify(type.getId(), null, type.getTitle());
                break;
            }
        }

        return ListenableWorker.Result.success();
    }

    /**
     * Create a new job (work) with given parameters and schedule it in the background.
     */
    public static void scheduleJob(WorkerJobApi workerJobApi, String action, int id, String title, String description, String type, String weekday) {
        // These keys must match the ones doWork reads, and ReminderWork.class tells WorkerJobApi
        // which worker to run.
        Data.Builder builder = new Data.Builder();
        builder.putString("uk.co.telnetro.fiveMinYoga.notification.action.key", action);
        builder.putInt("uk.co.telnetro.fiveMinYoga.notification.id.key", id);
        builder.putString("uk.co.telnetro.fiveMinYoga.notification.title.key", title);
        builder.putString("uk.co.telnetro.fiveMinYoga.notification.description.key", description);
        builder.putString("uk.co.telnetro.fiveMinYoga.notification.type.key", type);
        builder.putString("uk.co.telnetro.fiveMinYoga.notification.weekdays.key", weekday); // This is only used for REMINDER.

        Logger.i("Schedule job with data: [%d] [%s|%s] [%s] [%s]", id, title, description, type, weekday);
        workerJobApi.schedule(TAG + ":" + id, ReminderWork.class, builder.build());
    }
}
