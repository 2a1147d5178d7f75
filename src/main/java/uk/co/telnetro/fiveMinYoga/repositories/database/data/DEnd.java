package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;

import javax.annotation.Nullable;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Record-style value class; description and actionText may be null, and action is not marked
 * nullable.
 */
public final class DEnd extends RecordTag {
    private final int id;
    private final String action;
    private final String description;
    private final String actionText;

    /**
     * A null description or actionText is kept as it is; equals and hashCode still work because
     * Arrays.equals accepts null elements.
     */
    public DEnd(int id, String action, @Nullable String description, @Nullable String actionText) {
        this.id = id;
        this.action = action;
        this.description = description;
        this.actionText = actionText;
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
        return RecordSupport.toString(fieldsAsObjects(), DEnd.class,
                "id;action;description;actionText");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        // Two ends with null in the same optional fields compare equal.
        return Arrays.equals(fieldsAsObjects(), ((DEnd) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        return new Object[]{id, action, description, actionText};
    }

    public final String action() {
        return this.action;
    }

    @Nullable
    public final String actionText() {
        return this.actionText;
    }

    @Nullable
    public final String description() {
        return this.description;
    }

    public final int id() {
        return this.id;
    }
}
