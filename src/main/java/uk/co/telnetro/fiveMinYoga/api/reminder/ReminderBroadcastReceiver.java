/*
 * Receives the alarm broadcasts set by ReminderApiImpl and turns them into background work. It
 * drops intents that have no extras or no action. For the four notification actions, it passes the
 * action, id and string extras to ReminderWork.scheduleJob through the injected WorkerJobApi.
 * Boot-completed is logged and ignored, and any other action falls through the switch with no
 * effect.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork;
import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@AndroidEntryPoint(BroadcastReceiver.class)
public class ReminderBroadcastReceiver extends Hilt_ReminderBroadcastReceiver {
    /**
     * Actions that the switch below accepts; ReminderApiImpl uses REMINDER_NOTIFICATION_ACTION for
     * reminder alarms.
     */
    public static final String BASE_NOTIFICATION_ACTION = "uk.co.telnetro.fiveMinYoga.base.notification.action";
    public static final String CONCESSION_NOTIFICATION_ACTION = "uk.co.telnetro.fiveMinYoga.concession.notification.action";
    public static final String STREAK_NOTIFICATION_ACTION = "uk.co.telnetro.fiveMinYoga.streak.notification.action";
    public static final String REMINDER_NOTIFICATION_ACTION = "uk.co.telnetro.fiveMinYoga.reminder.notification.action";

    @Inject
    WorkerJobApi workerJobApi;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt base class performs field injection here, so this must come before workerJobApi
        // is used.
        super.onReceive(context, intent);
        // A broadcast without any extras stops here, before the action is checked.
        if (intent == null || intent.getExtras() == null) {
            Logger.i("Empty broadcast received. Skip.");
            return;
        }

        final String action = intent.getAction();
        if (action == null) {
            Logger.i("Empty action received. Skip.");
            return;
        }
        // A missing id reads as 0.
        final int id = intent.getIntExtra(ReminderApiImpl.NOTIFICATION_ID_KEY, 0);
        Logger.i("Received action: %s [%d]", action, id);

        switch (action) {
            case CONCESSION_NOTIFICATION_ACTION:
            case REMINDER_NOTIFICATION_ACTION:
            case STREAK_NOTIFICATION_ACTION:
            case BASE_NOTIFICATION_ACTION:
                // The work job receives every extra ReminderApiImpl.createIntent wrote. Missing
                // strings arrive as null.
                ReminderWork.scheduleJob(
                        workerJobApi,
                        action,
                        intent.getIntExtra(ReminderApiImpl.NOTIFICATION_ID_KEY, 0),
                        intent.getStringExtra(ReminderApiImpl.NOTIFICATION_TITLE_KEY),
                        intent.getStringExtra(ReminderApiImpl.NOTIFICATION_DESCRIPTION_KEY),
                        intent.getStringExtra(ReminderApiImpl.NOTIFICATION_TYPE_KEY),
                        intent.getStringExtra(ReminderApiImpl.NOTIFICATION_WEEKDAY_KEY)
                );
                break;
            // Reached only when the boot intent carries extras, because intents without extras
            // return earlier.
            case Intent.ACTION_BOOT_COMPLETED:
                Logger.i("Ignore broadcast action: %s", action);
                break;
        }
    }
}
