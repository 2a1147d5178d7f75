package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.util.List;

/**
 * Value record for a daily entry; two instances are equal only when every component matches,
 * including the session list.
 *
 * @param freeDays A count of days, stored exactly as given; nothing here checks its range.
 */
public record DDaily(int id, int order, String table, String music, int freeDays, int time, List<DSession> sessions) {
}
