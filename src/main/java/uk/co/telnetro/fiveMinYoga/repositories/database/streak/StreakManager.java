/*
 * Derives current and best streaks from session results by grouping their timestamps into calendar
 * days, counting the sessions on each day, and testing each count against a StreakType. Both
 * public methods rebuild the same day map from the results held since construction.
 * getCurrentStreak walks backwards from today, while getBestStreak sorts the days and scans them
 * forward, collecting runs.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.streak;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.sort.BestStreakSort;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.sort.CalendarDaySort;
import uk.co.telnetro.fiveMinYoga.utils.calendar.CalendarDay;

public class StreakManager {
    private final List<Result> results;
    private final CalendarDay today;

    public StreakManager(List<Result> results) {
        this.results = results;
        this.today = CalendarDay.today();
    }

    public CurrentStreakResponse getCurrentStreak(StreakType streakType) {
        CalendarDay iterationDay = CalendarDay.today();
        CurrentStreakResponse response = new CurrentStreakResponse(streakType);
        // With null or empty results the response keeps zero days and stays not completed.
        if (isEmpty()) return response;

        Map<String, CalendarDay> resultDays = new HashMap<>();
        Calendar calendar = Calendar.getInstance();

        // Create days
        for (Result result : results) {
            calendar.setTimeInMillis(result.getTimestamp());
            CalendarDay resultDay = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Keying by the day's string form merges results from the same date, so two sessions
            // on one day give a single entry with repeats 2.
            if (!resultDays.containsKey(resultDay.toString())) {
                resultDay.setRepeats(1);
                resultDays.put(resultDay.toString(), resultDay);
            } else {
                CalendarDay occurrence = resultDays.get(resultDay.toString());
                if (occurrence == null) continue;
                occurrence.setRepeats(occurrence.getRepeats() + 1);
            }
        }

        // Iterate through days, starting today
        while (true) {
            // Example with TWO_PER_DAY: today has no result, yesterday has 2 sessions and the day
            // before has 1. Today is passed without breaking, yesterday adds a day, the day before
            // drops, and the first empty day ends the loop, giving days 1 and not completed.
            CalendarDay resultDay = resultDays.get(iterationDay.toString());
            boolean isToday = iterationDay.equals(today);
            boolean hasResult = resultDay != null;

            // A past day with too few sessions drops the streak, while today with too few neither
            // counts nor drops.
            if (hasResult) {
                int sessionCount = resultDay.getRepeats();
                if (response.getStreakType().match(sessionCount)) {
                    response.appendDay();
                    if (isToday) response.markCompleted();
                } else if (!isToday) {
                    response.drop();
                }
            }

            // If streak is broken, complete looking
            if (!isToday && !hasResult) break;

            // Continue looking
            iterationDay = iterationDay.getPrevious();
        }

        return response;
    }

    public BestStreakResponse getBestStreak(StreakType streakType) {
        BestStreakResponse response = new BestStreakResponse(streakType);
        if (isEmpty()) return response;

        Map<String, CalendarDay> resultDays = new HashMap<>();
        Calendar calendar = Calendar.getInstance();

        // Create days
        for (Result result : results) {
            calendar.setTimeInMillis(result.getTimestamp());
            CalendarDay resultDay = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            if (!resultDays.containsKey(resultDay.toString())) {
                resultDay.setRepeats(1);
                resultDays.put(resultDay.toString(), resultDay);
            } else {
                CalendarDay occurrence = resultDays.get(resultDay.toString());
                if (occurrence == null) continue;
                occurrence.setRepeats(occurrence.getRepeats() + 1);
            }
        }

        // Sort by date
        List<CalendarDay> days = new ArrayList<>(resultDays.values());
        // The scan below links a day only to the entry after it, and only when that entry equals
        // its getNext, so it relies on date order here.
        Collections.sort(days, new CalendarDaySort());

        List<BestStreakResponse> streaks = new ArrayList<>();
        // This is the minimum number of sessions a day needs to count, for example 2 for
        // TWO_PER_DAY.
        int days_target = streakType.getSession();

        int length = 0;
        for (int i = 0; i < days.size(); ) {
            CalendarDay day = days.get(i);
            ++i;
            CalendarDay nextDay = null;

            if (i < days.size()) nextDay = days.get(i);

            boolean isConsecutive = day.getNext().equals(nextDay);

            // Set start days
            if (day.getRepeats() >= days_target && length == 0) {
                ++length;
                response.setStartDay(day);
                response.setEndDay(day);
            }

            // Example with ONE_PER_DAY and one session on each of days D, D+1 and D+3: D opens a
            // streak and extends it to 2, D+1 closes that streak of 2 ending on D+1, and D+3 opens
            // a streak and, having no next day, closes it at 1.
            if (nextDay != null && day.getRepeats() >= days_target && nextDay.getRepeats() >= days_target && isConsecutive) {
                // Continue streak
                ++length;
                response.setDays(length);
            } else {
                // Drop streak
                response.setDays(length);
                response.setEndDay(day);
                streaks.add(response);

                // Restart streak
                response = new BestStreakResponse(streakType);
                length = 0;
            }
        }

        // Handle no results
        if (streaks.isEmpty()) return response;

        // Get best
        Collections.sort(streaks, new BestStreakSort());
        // Returns whichever streak BestStreakSort places first.
        return streaks.get(0);
    }

    private boolean isEmpty() {
        return results == null || results.isEmpty();
    }
}
