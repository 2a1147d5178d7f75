/*
 * Checks that ReminderUtils.ofToday moves a time of day that has already gone by today onto the
 * next day.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderUtilsTest {

    @Test
    public void reminderTimeAlreadyPassedTodayMovesToTomorrow() {
        final Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -2);
        final long reminder = ReminderUtils.ofToday(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        assertTrue(reminder > System.currentTimeMillis());
        // The expected value is the same hour and minute today plus 86,400,000 ms, which is
        // exactly one day.
        assertEquals(ReminderUtils.convertToTodayMs(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE)) + 86400000L, reminder);
    }
}
