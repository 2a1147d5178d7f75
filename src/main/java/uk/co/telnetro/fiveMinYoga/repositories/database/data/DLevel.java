package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;

/**
 * Record-style value class linking a level number to a challenge id and image; all three fields
 * take part in equality.
 */
public final class DLevel extends RecordTag {
    private final int challengeId;
    private final int levelNumber;
    private final String image;

    public DLevel(int challengeId, int levelNumber, String image) {
        this.challengeId = challengeId;
        this.levelNumber = levelNumber;
        this.image = image;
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
        // The three names line up one to one with the values in fieldsAsObjects.
        return RecordSupport.toString(fieldsAsObjects(), DLevel.class,
                "challengeId;levelNumber;image");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        // The challenge id and the level number both have to match, so levels with the same number
        // in different challenges stay distinct.
        return Arrays.equals(fieldsAsObjects(), ((DLevel) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        return new Object[]{challengeId, levelNumber, image};
    }

    public final int challengeId() {
        return this.challengeId;
    }

    public final String image() {
        return this.image;
    }

    public final int levelNumber() {
        return this.levelNumber;
    }
}
