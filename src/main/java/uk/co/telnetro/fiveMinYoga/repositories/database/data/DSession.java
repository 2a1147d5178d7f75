package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Record-style session; its exercise list holds DExercise objects that use identity equality, so
 * two sessions built from separate but identical exercise objects are not equal.
 */
public final class DSession extends RecordTag {
    private final int sessionId;
    private final int startId;
    private final int endId;
    private final int day;
    private final List<DExercise> exercises;

    public DSession(int sessionId, int startId, int endId, int day, List<DExercise> exercises) {
        this.sessionId = sessionId;
        this.startId = startId;
        this.endId = endId;
        this.day = day;
        this.exercises = exercises;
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
        return RecordSupport.toString(fieldsAsObjects(), DSession.class,
                "sessionId;startId;endId;day;exercises");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(fieldsAsObjects(), ((DSession) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        // The order here must match the names given to toString: sessionId, startId, endId, day,
        // exercises.
        return new Object[]{sessionId, startId, endId, day, exercises};
    }

    public final int day() {
        return this.day;
    }

    public final int endId() {
        return this.endId;
    }

    public final List<DExercise> exercises() {
        return this.exercises;
    }

    public final int sessionId() {
        return this.sessionId;
    }

    public final int startId() {
        return this.startId;
    }
}
