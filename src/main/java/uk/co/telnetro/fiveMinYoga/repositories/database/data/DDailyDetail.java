package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Record-style holder for the text of a daily entry, keyed by id and table; equality covers all
 * four fields.
 */
public final class DDailyDetail extends RecordTag {

    private final int id;
    private final String table;
    private final String title;
    private final String description;

    public DDailyDetail(int id, String table, String title, String description) {
        this.id = id;
        this.table = table;
        this.title = title;
        this.description = description;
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
        // If a field is added, it must go in this name list and in fieldsAsObjects at the same
        // position.
        return RecordSupport.toString(fieldsAsObjects(), DDailyDetail.class,
                "id;table;title;description");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        // Both arrays are always built in the same order, so matching positions hold the same
        // component.
        return Arrays.equals(fieldsAsObjects(), ((DDailyDetail) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        return new Object[]{id, table, title, description};
    }

    public final String description() {
        return this.description;
    }

    public final int id() {
        return this.id;
    }

    public final String table() {
        return this.table;
    }

    public final String title() {
        return this.title;
    }
}
