/*
 * Runs the reminder flow from Home's menu and checks what lands in Robolectric's AlarmManager
 * shadow. Each test first calls openTimeSheet, which also sets the shared menu field, and only
 * then reminderAlarm, which reads alarms through that menu. The time sheet is a dialog fragment in
 * its own window, so taps inside it go to MenuUser.tap with the sheet's root.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApiImpl;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderBroadcastReceiver;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.ui.wheel.WheelVerticalView;

/** Reminders as a user sets them: Notifications, the daily reminder on, a time and weekdays in the time sheet. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    private MenuActivity menu;

    /** Opens Notifications with notifications allowed, turns the daily reminder on and opens the time sheet. */
    private View openTimeSheet() {
        menu = MenuUser.open();
        // Granted before Notifications opens, so the screen finds notifications allowed from the
        // start.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MenuUser.tap("Notifications");
        // The screen wires its controls only after some posted work; taps before that would do
        // nothing.
        MenuUser.until(() -> menu.findViewById(R.id.notifications_customize).hasOnClickListeners());
        MenuUser.tap("Daily reminder");
        MenuUser.tap("Choose a time");
        return ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("reminder")).requireDialog().getWindow().getDecorView();
    }

    /** The reminder's pending alarm (its broadcast intent), or null. */
    private Intent reminderAlarm(final long[] time) {
        // The first scheduled alarm whose broadcast has the reminder action is taken; other alarms
        // are ignored.
        for (var alarm : shadowOf((AlarmManager) menu.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            final Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (ReminderBroadcastReceiver.REMINDER_NOTIFICATION_ACTION.equals(intent.getAction())) {
                // time is a one-element array so the trigger time can be handed back beside the
                // intent, also from inside lambdas.
                time[0] = alarm.getTriggerAtMs();
                return intent;
            }
        }
        return null;
    }

    @Test
    public void savedReminderSetsItsAlarmForTheNextTimeWithItsWeekdays() {
        // Items 7 and 30, set next on the wheels, are the hour 07 and minute 30, as the 07:30
        // shown at the end confirms.
        final View sheet = openTimeSheet();
        ((WheelVerticalView) sheet.findViewById(R.id.dialog_reminder_hour)).setCurrentItem(7);
        ((WheelVerticalView) sheet.findViewById(R.id.dialog_reminder_minute)).setCurrentItem(30);
        // All days start selected, so tapping Sun clears only Sunday: Monday to Saturday stay 1
        // and the list reads 1,1,1,1,1,1,0.
        MenuUser.tap(sheet, "Sun");
        MenuUser.tap(sheet, "Save");
        final long[] time = new long[1];
        MenuUser.until(() -> reminderAlarm(time) != null);

        final Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 7);
        next.set(Calendar.MINUTE, 30);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // If 07:30 has already passed today, the alarm is due tomorrow at the same time.
        if (next.getTimeInMillis() < System.currentTimeMillis()) {
            next.add(Calendar.DATE, 1);
        }
        assertEquals(next.getTimeInMillis(), time[0]);
        assertEquals("1,1,1,1,1,1,0", reminderAlarm(time).getStringExtra(ReminderApiImpl.NOTIFICATION_WEEKDAY_KEY));
        MenuUser.until(() -> MenuUser.shows(menu, "07:30") && MenuUser.shows(menu, "Mon, Tue, Wed, Thu, Fri, Sat"));
    }

    @Test
    public void withEveryWeekdayClearedTheReminderCannotBeSaved() {
        final View sheet = openTimeSheet();
        // Tapping each of the seven selected days clears them all.
        for (String day : new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}) {
            MenuUser.tap(sheet, day);
        }
        assertFalse(sheet.findViewById(R.id.dialog_reminder_save).isEnabled());
        MenuUser.tap(sheet, "Wed");
        assertTrue(sheet.findViewById(R.id.dialog_reminder_save).isEnabled());
    }

    @Test
    public void dailyReminderOffAndDeleteCancelTheRemindersAlarm() {
        MenuUser.tap(openTimeSheet(), "Save");
        final long[] time = new long[1];
        // Waits for both the alarm and the saved reminder's delete button.
        MenuUser.until(() -> reminderAlarm(time) != null && menu.findViewById(R.id.reminder_delete) != null);

        MenuUser.tap("Daily reminder");
        assertNull(reminderAlarm(time));
        MenuUser.tap("Daily reminder");
        // Switching back on schedules the broadcast again without another Save.
        assertEquals(ReminderBroadcastReceiver.REMINDER_NOTIFICATION_ACTION, reminderAlarm(time).getAction());

        menu.findViewById(R.id.reminder_delete).performClick();
        MenuUser.until(() -> reminderAlarm(time) == null && menu.findViewById(R.id.notifications_customize).isShown());
    }
}
