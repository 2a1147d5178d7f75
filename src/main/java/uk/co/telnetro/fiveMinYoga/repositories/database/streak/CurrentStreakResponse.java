/*
 * Accumulates the current streak while StreakManager walks back from today, counting matching days
 * until drop freezes the count.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.streak;

public class CurrentStreakResponse {
    private final StreakType streakType;
    private boolean completed;
    private int days;
    private boolean isDrop;

    CurrentStreakResponse(StreakType streakType) {
        this.streakType = streakType;
        this.days = 0;
        this.completed = false;
    }

    /**
     * Ignored once drop has been called, so days before a failed day cannot extend the streak;
     * drop is never undone.
     */
    void appendDay() {
        if (isDrop) return;
        days = days + 1;
    }

    void drop() {
        isDrop = true;
    }

    public int getDays() {
        return days;
    }

    public StreakType getStreakType() {
        return streakType;
    }

    public boolean isCompleted() {
        return completed;
    }

    void markCompleted() {
        completed = true;
    }
}
