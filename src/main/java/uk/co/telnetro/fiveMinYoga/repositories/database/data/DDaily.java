package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Record-style value class for a daily entry; two instances are equal only when every component
 * matches, including the session list.
 */
public final class DDaily extends RecordTag {
    private final int id;
    private final int order;
    private final String table;
    private final String music;
    /**
     * A count of days, stored exactly as given; nothing here checks its range.
     */
    private final int freeDays;
    private final int time;
    private final List<DSession> sessions;

    public DDaily(int id, int order, String table, String music, int freeDays, int time, List<DSession> sessions) {
        this.id = id;
        this.order = order;
        this.table = table;
        this.music = music;
        this.freeDays = freeDays;
        this.time = time;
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
        // The labels must stay in step with fieldsAsObjects: seven names for seven values.
        return RecordSupport.toString(fieldsAsObjects(), DDaily.class,
                "id;order;table;music;freeDays;time;sessions");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        // Arrays.equals compares element by element with equals, so the int fields are compared
        // after boxing and null strings are handled.
        return Arrays.equals(fieldsAsObjects(), ((DDaily) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        return new Object[]{id, order, table, music, freeDays, time, sessions};
    }

    public final int freeDays() {
        return this.freeDays;
    }

    public final int id() {
        return this.id;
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
}
