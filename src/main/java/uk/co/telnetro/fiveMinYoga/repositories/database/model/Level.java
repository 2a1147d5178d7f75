/*
 * Models one numbered level of a challenge with its sessions and whether it is the last level. It
 * keeps a list of session ids next to the sessions themselves, and only the ids, the number and
 * the last flag go into a Parcel. It provides completion checking, value equality and an ascending
 * sort by level number.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class Level implements Parcelable {
    private final int level;

    /**
     * Derived from sessions in the main constructor. It is the only session data that crosses a
     * Parcel.
     */
    private final List<Integer> sessionIds;
    private List<Session> sessions;
    private final boolean isLast;

    /**
     * A null sessions list is accepted and leaves sessionIds empty.
     */
    public Level(int level, List<Session> sessions, boolean last) {
        this.level = level;
        this.sessions = sessions;
        this.isLast = last;
        sessionIds = new LinkedList<>();
        if (sessions != null)
            for (Session session : sessions)
                sessionIds.add(session.getId());
    }

    public int getLevel() {
        return level;
    }

    public List<Integer> getSessionIds() {
        return sessionIds;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    /**
     * Decided by the number alone, so level 1 counts as first wherever it sits in a list.
     */
    public boolean isFirst() {
        return level == 1;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * A null list counts as not completed, while an empty list returns true because no session
     * fails the check.
     */
    public boolean isCompleted() {
        if (sessions == null)
            return false;
        for (Session session : sessions) {
            if (!session.isCompleted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the number and the sessions, but not isLast or sessionIds. Because Session.equals
     * includes the completed flag, finishing a session changes whether two levels are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Level level1 = (Level) o;
        return level == level1.level &&
                Objects.equals(sessions, level1.sessions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(level, sessions);
    }

    /**
     * Fields are read in the same order as writeToParcel. The sessions list is left null, so
     * isCompleted returns false on a rebuilt level.
     */
    public Level(Parcel in) {
        level = in.readInt();
        sessionIds = new LinkedList<>();
        in.readList(sessionIds, int.class.getClassLoader());
        isLast = in.readByte() != 0;
    }

    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeList(sessionIds);
        dest.writeByte((byte) (isLast ? 1 : 0));
    }

    /**
     * Sorts levels in ascending order by their number.
     */
    public static class LevelSort implements Comparator<Level> {
        @Override
        public int compare(Level lhs, Level rhs) {
            return Integer.compare(lhs.getLevel(), rhs.getLevel());
        }
    }

}
