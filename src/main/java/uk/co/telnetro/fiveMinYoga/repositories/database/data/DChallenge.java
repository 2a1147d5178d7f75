package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Immutable value class written in record style: equals, hashCode and toString all cover every
 * component listed in fieldsAsObjects.
 */
public final class DChallenge extends RecordTag {
    private final int id;
    private final int order;
    private final String table;
    private final int totalDays;
    private final int daysPerInterval;
    private final String image;
    private final String music;
    /**
     * Stored as an int rather than a boolean, keeping whatever numeric value the source data
     * holds.
     */
    private final int isFree;
    private final int time;
    private final int leftStart;
    /**
     * Kept by reference, so equality of two challenges depends on List.equals over their sessions,
     * and that needs DSession equality.
     */
    private final List<DSession> sessions;

    public DChallenge(int id, int order, String table, int totalDays, int daysPerInterval, String image, String music, int isFree, int time, int leftStart, List<DSession> sessions) {
        this.id = id;
        this.order = order;
        this.table = table;
        this.totalDays = totalDays;
        this.daysPerInterval = daysPerInterval;
        this.image = image;
        this.music = music;
        this.isFree = isFree;
        this.time = time;
        this.leftStart = leftStart;
        this.sessions = sessions;
    }

    @Override
    public final boolean equals(Object o) {
        return recordEquals(o);
    }

    @Override
    public final int hashCode() {
        return RecordSupport.hashCode(getClass(), fieldsAsObjects());
    }

    @Override
    public final String toString() {
        // The name list is split on ';' and must stay in the same order and count as
        // fieldsAsObjects, or the printed labels will not match the values.
        return RecordSupport.toString(fieldsAsObjects(), DChallenge.class,
                "id;order;table;totalDays;daysPerInterval;image;music;isFree;time;leftStart;sessions");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        // An exact class check instead of instanceof; the class is final, so the two give the same
        // answer.
        if (getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(fieldsAsObjects(), ((DChallenge) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        return new Object[]{id, order, table, totalDays, daysPerInterval, image, music, isFree, time, leftStart,
                sessions};
    }

    public final int daysPerInterval() {
        return this.daysPerInterval;
    }

    public final int id() {
        return this.id;
    }

    public final String image() {
        return this.image;
    }

    public final int isFree() {
        return this.isFree;
    }

    public final int leftStart() {
        return this.leftStart;
    }

    public final String music() {
        return this.music;
    }

    public final int order() {
        return this.order;
    }

    public final List<DSession> sessions() {
        return this.sessions;
    }

    public final String table() {
        return this.table;
    }

    public final int time() {
        return this.time;
    }

    public final int totalDays() {
        return this.totalDays;
    }
}
