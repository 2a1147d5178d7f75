/*
 * Checks StreakManager directly on results that carry only a timestamp, under the ONE_PER_DAY and
 * TWO_PER_DAY streak types. The helpers derive each timestamp and each expected CalendarDay from
 * the same "days ago" count. This keeps the expected start and end days in step with the days the
 * manager works out from the results.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.streak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.utils.calendar.CalendarDay;

@RunWith(RobolectricTestRunner.class)
public class StreakManagerTest {

    @Test
    public void missingTodayKeepsTheCurrentStreakAndAGapEndsIt() {
        // Four days in a row ending four days ago, a gap, then the two days before today.
        final StreakManager streaks = new StreakManager(results(7, 6, 5, 4, 2, 1));
        // Days 2 and 1 form the latest run. Today has no result, but the run still counts as
        // current.
        final CurrentStreakResponse current = streaks.getCurrentStreak(StreakType.ONE_PER_DAY);
        assertEquals(2, current.getDays());
        // Not completed because nothing was stored today.
        assertFalse(current.isCompleted());
        final BestStreakResponse best = streaks.getBestStreak(StreakType.ONE_PER_DAY);
        // Days 7 to 4 give the longest run, so the best streak is 4 days, starting at day(7) and
        // ending at day(4).
        assertEquals(4, best.getDays());
        assertEquals(day(7), best.getStartDay());
        assertEquals(day(4), best.getEndDay());
    }

    @Test
    public void aDayShortOfTheTypesSessionsBreaksTheStreak() {
        // Two sessions today and two days ago, one yesterday.
        final StreakManager streaks = new StreakManager(results(0, 0, 1, 2, 2));
        // Per-day counts are 2 today, 1 yesterday and 2 two days ago. Under TWO_PER_DAY yesterday
        // falls short, so only today counts and no run is longer than one day.
        assertEquals(1, streaks.getCurrentStreak(StreakType.TWO_PER_DAY).getDays());
        assertEquals(1, streaks.getBestStreak(StreakType.TWO_PER_DAY).getDays());
        // Under ONE_PER_DAY every one of the three days qualifies, giving 3.
        assertEquals(3, streaks.getCurrentStreak(StreakType.ONE_PER_DAY).getDays());
    }

    /**
     * Each value becomes one result. Repeating a value puts several results on the same day.
     */
    private static List<Result> results(final int... daysAgo) {
        final List<Result> results = new ArrayList<>();
        for (int daysBack : daysAgo) {
            final Result result = new Result();
            result.setTimestamp(time(daysBack).getTimeInMillis());
            results.add(result);
        }
        return results;
    }

    private static Calendar time(final int daysAgo) {
        final Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return time;
    }

    private static CalendarDay day(final int daysAgo) {
        final Calendar time = time(daysAgo);
        // Passes Calendar's zero-based month straight through, the same way the manager receives
        // it from the timestamps.
        return CalendarDay.from(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
    }
}
