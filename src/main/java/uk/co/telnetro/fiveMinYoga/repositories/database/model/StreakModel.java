/*
 * Pairs the current streak with the best streak so both can travel together in a LoadResponse.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import uk.co.telnetro.fiveMinYoga.repositories.database.streak.BestStreakResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;

public class StreakModel {

    /**
     * Both fields are package-private and not final, so code in this package can replace them
     * after construction.
     */
    CurrentStreakResponse currentStreak;
    BestStreakResponse bestStreak;

    public StreakModel(CurrentStreakResponse currentStreak, BestStreakResponse bestStreak) {
        this.currentStreak = currentStreak;
        this.bestStreak = bestStreak;
    }

    public BestStreakResponse getBestStreak() {
        return bestStreak;
    }

    public CurrentStreakResponse getCurrentStreak() {
        return currentStreak;
    }
}
