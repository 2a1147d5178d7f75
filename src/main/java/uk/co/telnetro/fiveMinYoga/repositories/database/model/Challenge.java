/*
 * Holds one challenge, which is a Master item with titles, an image, a free flag and an ordered
 * list of levels that each hold sessions. From those levels it builds a flat ladder of session
 * rows with a closing line after each level, and it counts completed sessions. The next session
 * and the completed flag are set from outside after construction. Only the scalar fields are
 * written to a Parcel, so the levels and next session are lost on a round trip.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.home.model.LadderItem;

public class Challenge extends Master implements Parcelable {

    private final String description;
    private final String image;
    private final int totalDays;
    private final String title;
    private final String subTitle;
    private List<Level> levels;
    private final boolean free;
    private boolean hasCompleted;
    private Session next;
    private final int totalLevels;

    public Challenge(int id, int order, String name, boolean free, int time, int totalDays, String title, String subTitle,
                     String description, String image, String ambient, List<Level> levels) {
        super(id, order, name, time, ambient);
        this.free = free;
        this.totalDays = totalDays;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.image = image;
        this.levels = levels;
        // Counted once here, so totalLevels keeps this size even if the list changes later, and it
        // survives parceling when levels do not. A null list throws at this point.
        this.totalLevels = levels.size();
    }

    /**
     * Every level must have a non-null sessions list. A level with no sessions adds nothing to the
     * ladder, not even its closing line. For example, levels holding 2, 0 and 1 sessions give S,
     * S, Line, S, Line, which is 5 items.
     */
    public List<LadderItem> getLadder() {
        List<LadderItem> ladder = new LinkedList<>();
        for (Level level : levels) {
            List<Session> sessions = level.getSessions();
            if (sessions.isEmpty())
                continue;
            for (Session session : sessions)
                ladder.add(new LadderItem(level, session));
            ladder.add(new LadderItem(new LevelLine(title, level)));
        }

        return ladder;
    }

    /**
     * Returns (completed sessions, all sessions) across every level. The total counts sessions,
     * not totalDays. For example, 2 levels of 3 sessions with 4 completed give (4, 6).
     */
    public Pair<Integer, Integer> calcCompletedDays() {
        int current = 0;
        int total = 0;
        for (Level level : levels) {
            for (Session session : level.getSessions()) {
                if (session.isCompleted()) {
                    current++;
                }
                total++;
            }
        }
        return new Pair<>(current, total);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after Master has read its
     * own part. Levels and next are not in the parcel, so they stay null here.
     */
    protected Challenge(Parcel in) {
        super(in);
        free = in.readByte() != 0;
        totalDays = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        description = in.readString();
        image = in.readString();
        hasCompleted = in.readByte() != 0;
        totalLevels = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written first because the Parcel constructor reads it first.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeInt(totalDays);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeByte((byte) (hasCompleted ? 1 : 0));
        dest.writeInt(totalLevels);
    }

    /**
     * Delegates to Master so both levels report the same content flags.
     */
    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public Session getNext() {
        return next;
    }

    public void setNext(Session next) {
        this.next = next;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public boolean isFree() {
        return free;
    }

    public boolean hasCompleted() {
        return hasCompleted;
    }

    public void setHasCompleted(boolean hasCompleted) {
        this.hasCompleted = hasCompleted;
    }

    public int getTotalLevels() {
        return totalLevels;
    }

    /**
     * Lets Android rebuild a Challenge from a Parcel, using the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Challenge> CREATOR = new Parcelable.Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            return new Challenge(in);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };
}
