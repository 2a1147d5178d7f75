package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.util.List;

/**
 * Immutable value record: equals, hashCode and toString all cover every component.
 *
 * @param isFree   Stored as an int rather than a boolean, keeping whatever numeric value the source
 *                 data holds.
 * @param sessions Kept by reference, so equality of two challenges depends on List.equals over their
 *                 sessions, and that needs DSession equality.
 */
public record DChallenge(int id, int order, String table, int totalDays, int daysPerInterval, String image,
                         String music, int isFree, int time, int leftStart, List<DSession> sessions) {
}
