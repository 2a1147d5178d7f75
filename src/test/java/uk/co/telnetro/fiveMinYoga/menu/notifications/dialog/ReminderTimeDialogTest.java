/*
 * Builds the menu directly rather than through Home, opens Notifications by calling onSelected,
 * and turns the motivation switch on so the time sheet can be opened. It then moves both wheels
 * with real touch events, saves, and checks the time on screen against values worked out from
 * where the wheels started.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;
import uk.co.telnetro.fiveMinYoga.ui.wheel.WheelVerticalView;
import uk.co.telnetro.fiveMinYoga.ui.wheel.WheelVerticalViewTest;

@RunWith(RobolectricTestRunner.class)
public class ReminderTimeDialogTest {

    @Test
    public void savesTheTimePickedOnTheWheelsAsAReminder() throws Exception {
        final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        menu.onSelected(MenuType.NOTIFICATIONS);
        MenuUser.until(() -> menu.findViewById(R.id.notifications_customize).hasOnClickListeners());
        // The customize control becomes enabled only after the motivation switch is on, hence the
        // second wait.
        menu.findViewById(R.id.notification_motivation_switch).performClick();
        MenuUser.until(() -> menu.findViewById(R.id.notifications_customize).isEnabled());
        menu.findViewById(R.id.notifications_customize).performClick();
        Screen.idle();

        final Dialog dialog = ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("reminder")).requireDialog();
        final WheelVerticalView hours = dialog.findViewById(R.id.dialog_reminder_hour);
        final WheelVerticalView minutes = dialog.findViewById(R.id.dialog_reminder_minute);
        // Expected values count from the start and are capped at the wheels' ends: an hour
        // starting at 21 gives 23, not 24, and minute 59 stays 59.
        final int hour = Math.min(hours.getCurrentItem() + 3, 23);
        final int minute = Math.min(minutes.getCurrentItem() + 1, 59);
        // Three rows up on the hour wheel; a tap on the row below the middle one of the minute wheel.
        WheelVerticalViewTest.drag(hours, -3 * hours.getHeight() / 5);
        final long t = SystemClock.uptimeMillis();
        // With five rows to the height, the middle row spans 0.4 to 0.6 of it, so 0.7 is the
        // middle of the row below.
        final float below = minutes.getHeight() * 0.7f;
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, below, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, below, 0));
        // A second lets the wheels' scroll settle on a row before the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final Button save = dialog.findViewById(R.id.dialog_reminder_save);
        // A filled button, so its white text shows on the white sheet.
        assertEquals(0xFF, Color.alpha(save.getBackgroundTintList().getColorForState(save.getDrawableState(), 0)));
        save.performClick();

        MenuUser.until(() -> menu.findViewById(R.id.reminder_time) != null);
        assertEquals(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute), ((TextView) menu.findViewById(R.id.reminder_time)).getText().toString());
    }
}
