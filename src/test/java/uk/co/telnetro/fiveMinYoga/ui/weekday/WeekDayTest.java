/*
 * Checks that WeekDay maps Calendar day constants to its values, and that it decides whether a
 * reminder shows on a day from a comma-separated list of seven 0/1 flags.
 */
package uk.co.telnetro.fiveMinYoga.ui.weekday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** A fired reminder shows only when the day it fires on is among its weekdays (flags Monday first). */
@RunWith(RobolectricTestRunner.class)
public class WeekDayTest {

    @Test
    public void theFiringDaysFlagDecidesWhetherTheReminderShows() {
        assertEquals(WeekDay.SUN, WeekDay.byWeekDay(Calendar.SUNDAY));
        // The seventh flag belongs to Sunday, so a 0 there hides the reminder even with every
        // other day set.
        assertFalse(WeekDay.byWeekDay(Calendar.SUNDAY).allowed("1,1,1,1,1,1,0"));
        assertTrue(WeekDay.byWeekDay(Calendar.MONDAY).allowed("1,0,0,0,0,0,0"));
        assertFalse(WeekDay.byWeekDay(Calendar.TUESDAY).allowed("1,0,0,0,0,0,0"));
        // No weekdays stored: every day; a broken list: none.
        assertTrue(WeekDay.SAT.allowed(null));
        assertFalse(WeekDay.SAT.allowed("1,1"));
    }
}
