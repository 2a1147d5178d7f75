/*
 * Records one streak found by StreakManager: its start and end day, its length in days, and the
 * StreakType it was measured against. Only the package-private setters change it after
 * construction.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.streak;

import uk.co.telnetro.fiveMinYoga.utils.calendar.CalendarDay;

public class BestStreakResponse {
    private CalendarDay startDay;
    private CalendarDay endDay;
    private final StreakType streakType;
    private int days = 0;

    public BestStreakResponse(StreakType streakType) {
        this.streakType = streakType;
    }

    /**
     * True only when endDay is the day before today, with today computed at call time.
     */
    public boolean isCurrent() {
        return CalendarDay.today().getPrevious().equals(endDay);
    }

    void setDays(int days) {
        this.days = days;
    }

    void setEndDay(CalendarDay endDay) {
        this.endDay = endDay;
    }

    void setStartDay(CalendarDay startDay) {
        this.startDay = startDay;
    }

    public int getDays() {
        return days;
    }

    public CalendarDay getEndDay() {
        return endDay;
    }

    public CalendarDay getStartDay() {
        return startDay;
    }

    public StreakType getStreakType() {
        return streakType;
    }
}
