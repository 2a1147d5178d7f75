/*
 * Sets how many sessions a day needs in order to count toward a streak.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.streak;

public enum StreakType {
    ONE_PER_DAY(1), TWO_PER_DAY(2), THREE_PER_DAY(3), NONE(0);

    final int session;

    StreakType(int session) {
        this.session = session;
    }

    public int getSession() {
        return session;
    }

    /**
     * Passes at or above the threshold, so NONE accepts any count, zero included.
     */
    public boolean match(int dailySessions) {
        return session <= dailySessions;
    }
}
