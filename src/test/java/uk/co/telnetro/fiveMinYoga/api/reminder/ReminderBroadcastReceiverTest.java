/*
 * Schedules notifications through the app's ReminderApi, fires the resulting alarms through
 * Robolectric's alarm manager shadow, and checks what the receiver posts and, in the last test,
 * where tapping a notification leads. setUp grants the notification permission so posts are not
 * refused, and installs a WorkManager whose executors run each task on the calling thread, so a
 * fired alarm's work is done before the assertions. tearDown removes that WorkManager so later
 * tests get the normal instance.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.concurrent.Executor;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionNotification;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationType;
import uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.state.HomeState;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionType;
import uk.co.telnetro.fiveMinYoga.session.SessionActivity;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;

/**
 * Alarms as Android fires them: the alarm ReminderApi set reaches ReminderBroadcastReceiver, whose job runs
 * ReminderWork under WorkManager (the app's configuration, with its Hilt worker factory, on a synchronous executor)
 * and posts the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the running app's component, so it is the instance the app itself uses.
     */
    private final ReminderApi reminderApi = MenuUser.singleton("provideReminderApiProvider");
    /**
     * Shadow of the real alarm service: schedule records alarms there, and fireAll reads and fires
     * them.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Runnable::run executes each task at once on the calling thread.
        final Executor now = Runnable::run;
        // Building on the app's own configuration keeps its worker factory; only the executors are
        // replaced.
        final Configuration config = new Configuration.Builder(((Configuration.Provider) app).getWorkManagerConfiguration())
                .setExecutor(now).setTaskExecutor(now).build();
        // After setDelegate, WorkManager.getInstance returns this instance; it has to be set
        // before any alarm fires.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(now), true));
    }

    @After
    public void tearDown() {
        // Clearing the delegate keeps the synchronous instance out of other test classes.
        WorkManagerImpl.setDelegate(null);
    }

    /** Fires every scheduled alarm, as AlarmManager does at its time, and lets the work run. */
    private void fireAll() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        // One idle after all alarms runs whatever the receivers posted to the main looper.
        Screen.idle();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String text(Notification notification) {
        // String.valueOf turns a missing text into the text null, so comparisons fail instead of
        // throwing.
        return String.valueOf(shadowOf(notification).getContentText());
    }

    private Reminder stored(boolean today) {
        final DatabaseRepository database = MenuUser.singleton("bindDatabaseRepositoryProvider");
        // Seven flags, one per weekday, all on; only today's slot is then set from the today
        // argument.
        final String[] days = "1,1,1,1,1,1,1".split(",");
        days[AppUtils.getTodayWeekDay().getIndex()] = today ? "1" : "0";
        final Reminder reminder = new Reminder();
        reminder.setWeekDays(String.join(",", days));
        // One hour ahead, 3 600 000 ms, so the alarm lies in the future when scheduled.
        reminder.setTime(System.currentTimeMillis() + 3_600_000L);
        // The inserted reminder is returned and used by the test for its generic id.
        return database.insert(reminder).blockingGet();
    }

    @Test
    public void firedReminderPostsOnItsWeekdaysOnlyAndIsScheduledAgainEitherWay() throws Exception {
        final Reminder on = stored(true);
        final Reminder off = stored(false);
        reminderApi.schedule(on);
        reminderApi.schedule(off);
        fireAll();

        // Only the reminder whose flags include today posted; the other still ran but posted
        // nothing.
        assertEquals(1, notifications().size());
        // The text is picked from the reminder_description array, so any of its entries is
        // accepted.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.reminder_description)).contains(text(notifications().getNotification(on.getGenericId()))));
        // The work is found by its unique name, ReminderWork.TAG, a colon and the reminder's
        // generic id, and succeeded even though nothing was posted.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(ReminderWork.TAG + ":" + off.getGenericId()).get().get(0).getState());
        // The condition given to MenuUser.until is that both reminders have an alarm again after
        // firing.
        MenuUser.until(() -> alarms.getScheduledAlarms().size() == 2);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each new alarm carries the reminder action, so the next firing reaches the
            // receiver's reminder branch again.
            assertEquals(ReminderBroadcastReceiver.REMINDER_NOTIFICATION_ACTION, shadowOf(alarm.operation).getSavedIntent().getAction());
        }
    }

    /** Base (free content) notifications show the text they were scheduled with, streaks one of the streak texts,
     * concessions their type's title; a broadcast without extras is dropped. */
    @Test
    public void eachNotificationKindPostsItsOwnText() {
        final long later = System.currentTimeMillis() + 3_600_000L;
        // The id passed to schedule becomes the notification id, which is how each notification is
        // looked up below.
        reminderApi.schedule(later, ReminderBroadcastReceiver.BASE_NOTIFICATION_ACTION, 621, null, "Morning flow", "_MORNING", null);
        reminderApi.schedule(later, ReminderBroadcastReceiver.STREAK_NOTIFICATION_ACTION, 88236);
        reminderApi.schedule(later, ReminderBroadcastReceiver.CONCESSION_NOTIFICATION_ACTION, ConcessionNotification.CONCESSIONS_OFFER.getId());
        fireAll();
        // This broadcast has the base action but no extras.
        app.sendBroadcast(new Intent(app, ReminderBroadcastReceiver.class).setAction(ReminderBroadcastReceiver.BASE_NOTIFICATION_ACTION));
        Screen.idle();

        // Three, not four: the broadcast without extras posted nothing.
        assertEquals(3, notifications().size());
        assertEquals("Morning flow", text(notifications().getNotification(621)));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.streak_description)).contains(text(notifications().getNotification(88236))));
        final Notification concession = notifications().getNotification(ConcessionNotification.CONCESSIONS_OFFER.getId());
        assertEquals(app.getString(R.string.concession_offer_notif), text(concession));
        // Concession notifications take the app name as their title.
        assertEquals(app.getString(R.string.app_name), String.valueOf(shadowOf(concession).getContentTitle()));
    }

    /** Tapping a free-content notification opens Home on the daily tab at its daily (Morning), which starts today's
     * session: the session on the daily's free weekday, else the paywall for an unpaid user. */
    @Test
    public void tappedMorningNotificationOpensTodaysMorningSession() throws Exception {
        MenuUser.earlierInstall();
        // Stores an open time 86 400 000 ms, one day, in the past under this preference key.
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", System.currentTimeMillis() - 86_400_000L).commit();
        reminderApi.schedule(System.currentTimeMillis() + 3_600_000L, ReminderBroadcastReceiver.BASE_NOTIFICATION_ACTION, 621, null, "Morning flow", "_MORNING", null);
        fireAll();
        // Sending the content intent starts its activity through the application, where the shadow
        // records the intent.
        notifications().getNotification(621).contentIntent.send();
        final Intent tapped = shadowOf(app).getNextStartedActivity();

        // Home is built from the tapped intent as it stands, so it sees the notification's extras.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        final HomeViewModel model = new ViewModelProvider(home).get(HomeViewModel.class);
        // Waits for a selected daily and for Home to ask for a start; peek leaves the request in
        // place for the assertion below.
        MenuUser.until(() -> model.getSelectedDaily().getValue() != null && shadowOf(home).peekNextStartedActivity() != null);
        final Daily morning = model.getSelectedDaily().getValue();
        assertEquals(4, morning.getId());
        assertEquals(R.id.menu_daily, ((BottomNavigationView) home.findViewById(R.id.home_navigation)).getSelectedItemId());
        Session today = null;
        // The last session marked as today is kept; the test then needs one, or
        // today.getDailyTime() below throws.
        for (Session session : morning.getSessions()) {
            today = session.isToday() ? session : today;
        }
        // The notification fires on the daily's free weekday.
        assertEquals(NotificationType._MORNING.getMultiType().getDayOfWeek(), morning.getFreeDays());
        // Whether today is the daily's free weekday decides the expected start: the session when
        // it is, otherwise the paywall.
        final boolean free = AppUtils.getWeekday(today.getDailyTime()) == morning.getFreeDays();
        assertEquals(free ? SessionActivity.class.getName() : PaywallActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Once the session's result is stored (a new Home state), the notification isn't acted on again.
        final HomeState opened = model.getHomeState().getValue();
        final Result result = new Result();
        result.setType(SessionType.DAILY.getTypeValue());
        result.setMasterId(morning.getId());
        result.setSessionId(today.getId());
        result.setDuration(300);
        result.setTimestamp(System.currentTimeMillis());
        MenuUser.<DatabaseRepository>singleton("bindDatabaseRepositoryProvider").evaluateResult(result, morning, null).blockingGet();
        // Compared by reference, so any new state object counts as a change.
        MenuUser.until(() -> model.getHomeState().getValue() != opened);
        // The start request was taken at the earlier getNextStartedActivity, so null means Home
        // did not act on the notification again.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
