/*
 * Handles two kinds of broadcasts. For the reminder alarm, it posts a notification that opens
 * HomeActivity when tapped. For boot, clock and time-zone changes, it asks ReminderUtils to
 * schedule the alarm again. Any other action, or a null intent or action, is ignored.
 */
package com.melraren.homeworkoutsuite.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.HomeActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * A fixed id means each new reminder replaces the one already shown instead of stacking.
     */
    private static final int NOTIFICATION_ID = 61346;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {

            switch (intent.getAction()) {
                case ReminderUtils.RECEIVE_ALARM_ACTION:
                    Intent myIntent = new Intent(context, HomeActivity.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_CANCEL_CURRENT drops any earlier pending intent for request code 0
                    // before making this one. FLAG_IMMUTABLE is required when targeting Android 12
                    // or later.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // Set notification image
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_icon);

                    // The large icon is the notification drawable scaled to 128 by 128 pixels
                    // without filtering. Auto-cancel removes the notification once it is tapped.
                    NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "uk.co.telnetro.fiveMinYoga.reminder.channel")
                            .setContentTitle(context.getString(R.string.app_name))
                            .setContentText(context.getString(R.string.reminder))
                            .setSmallIcon(R.drawable.ic_notification_icon)
                            .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setContentIntent(contentIntent);


                    NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (systemService != null) {
                        systemService.notify(NOTIFICATION_ID, notification.build());
                    }
                    break;

                case Intent.ACTION_BOOT_COMPLETED:
                case Intent.ACTION_TIME_CHANGED:
                case Intent.ACTION_TIMEZONE_CHANGED:
                    // Alarms set through AlarmManager are cleared at reboot, and a clock or
                    // time-zone change would leave an RTC alarm at the wrong local hour. The
                    // reminder is therefore rebuilt from the stored preferences.
                    ReminderUtils.schedule(context);
                    break;
            }
        }
    }


}
