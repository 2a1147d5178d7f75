package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Record-style pair of exercise and pose lists; both hold identity-compared DExercise objects.
 */
public final class DebugDataSet extends RecordTag {
    private final List<DExercise> exercises;
    private final List<DExercise> poses;

    public DebugDataSet(List<DExercise> exercises, List<DExercise> poses) {
        this.exercises = exercises;
        this.poses = poses;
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
        return RecordSupport.toString(fieldsAsObjects(), DebugDataSet.class,
                "exercises;poses");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(fieldsAsObjects(), ((DebugDataSet) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        // Order: exercises, then poses, which matches the names given to toString.
        return new Object[]{exercises, poses};
    }

    public List<DExercise> exercises() {
        return exercises;
    }

    public List<DExercise> poses() {
        return poses;
    }
}
