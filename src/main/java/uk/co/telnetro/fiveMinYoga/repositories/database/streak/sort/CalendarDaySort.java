package uk.co.telnetro.fiveMinYoga.repositories.database.streak.sort;

import java.util.Comparator;

import uk.co.telnetro.fiveMinYoga.utils.calendar.CalendarDay;

/**
 * Uses for sort a list of the calendar day in ascending order.
 */
public class CalendarDaySort implements Comparator<CalendarDay> {

    @Override
    public int compare(CalendarDay lhs, CalendarDay rhs) {
        // Equal days return 0 and every other non-earlier day returns 1, giving ascending order.
        return lhs.isBefore(rhs)
                ? -1
                : lhs.equals(rhs)
                    ? 0
                    : 1;
    }
}
