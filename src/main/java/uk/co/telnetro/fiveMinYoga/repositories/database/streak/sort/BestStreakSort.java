package uk.co.telnetro.fiveMinYoga.repositories.database.streak.sort;

import java.util.Comparator;

import uk.co.telnetro.fiveMinYoga.repositories.database.streak.BestStreakResponse;

/**
 * Uses for sort a list of the streaks in
 * descending order by the days of each streak.
 */
public class BestStreakSort implements Comparator<BestStreakResponse> {

    public BestStreakSort() {
    }

    @Override
    public int compare(BestStreakResponse lhs, BestStreakResponse rhs) {
        // Arguments are swapped so larger day counts come first; Integer.compare avoids the
        // overflow risk of subtracting.
        return Integer.compare(rhs.getDays(), lhs.getDays());
    }
}
