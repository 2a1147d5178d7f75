/*
 * Represents one session with its day, its position, its texts, an action and its exercises. It
 * also holds view-state flags (first, next, active neighbours, completed) that callers set after
 * construction. Those flags are neither copied by the copy constructor nor written to a Parcel, so
 * they come back false. Sessions can be compared by id, by id plus completion, or sorted by day.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionAction;

public class Session implements Parcelable {
    /**
     * Not final because setId can reassign it, which changes both equality and hashCode.
     */
    private int id;
    private final int day;
    private final int index;
    private final String intro;
    private final String endDescription;
    private final SessionAction action;
    private final String actionText;
    private final List<Exercise> exercises;
    /**
     * The flags from here through completed are not set by any constructor and not parceled, so
     * they start false.
     */
    private boolean first;
    private boolean nextActive;
    private boolean previousActive;
    private boolean next;
    private boolean completed;
    private long dailyTime;
    private boolean before;
    private boolean today;

    /**
     * Copies the stored fields but swaps in a new exercise list. The first, next, active and
     * completed flags are not carried over.
     */
    public Session(Session session, List<Exercise> exercises) {
        this(session.id, session.day, session.index, session.intro, session.action, session.actionText, session.endDescription,
                session.dailyTime, session.before, session.today, exercises);
    }

    public Session(int id, int day, int index, String intro, SessionAction action, String actionText, String endDescription, long dailyTime, boolean before, boolean today, List<Exercise> exercises) {
        this.id = id;
        this.day = day;
        this.index = index;
        this.intro = intro;
        this.action = action;
        this.actionText = actionText;
        this.endDescription = endDescription;
        this.dailyTime = dailyTime;
        this.before = before;
        this.today = today;
        this.exercises = exercises;
    }

    /**
     * Ordered by id, not by day. For example, a session with id 4 is below one with id 7.
     */
    public boolean isBelow(Session session) {
        return getId() < session.getId();
    }

    /**
     * Matches on id only, while equals also requires the same completed state.
     */
    public boolean isEqual(Session to) {
        return getId() == to.getId();
    }

    /**
     * Adds up each exercise's time. For example, exercises of 60 and 90 give 150, and an empty
     * list gives 0.
     */
    public int getTotal() {
        int total = 0;
        for (Exercise exercise : getExercises())
            total += exercise.getTime();
        return total;
    }

    /**
     * The read order must mirror writeToParcel field by field. Changing either side alone misreads
     * every later value.
     */
    protected Session(Parcel in) {
        id = in.readInt();
        day = in.readInt();
        index = in.readInt();
        intro = in.readString();
        endDescription = in.readString();
        actionText = in.readString();
        // The action is written with writeValue, so it is read back with readValue and then cast.
        action = (SessionAction) in.readValue(SessionAction.class.getClassLoader());
        exercises = in.createTypedArrayList(Exercise.CREATOR);
        dailyTime = in.readLong();
        before = in.readByte() != 0;
        today = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(day);
        dest.writeInt(index);
        dest.writeString(intro);
        dest.writeString(endDescription);
        dest.writeString(actionText);
        dest.writeValue(action);
        dest.writeTypedList(exercises);
        dest.writeLong(dailyTime);
        dest.writeByte((byte) (before ? 1 : 0));
        dest.writeByte((byte) (today ? 1 : 0));
    }

    /**
     * Two copies of the same session are unequal once only one is completed. The hashCode below
     * uses the same two fields, so a session stored in a hashed set should not have its completion
     * changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Session that = (Session) o;
        return id == that.id && completed == that.completed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, completed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SessionAction getAction() {
        return action;
    }

    public String getActionText() {
        return actionText;
    }

    public long getDailyTime() {
        return dailyTime;
    }

    public int getDay() {
        return day;
    }

    public String getEndDescription() {
        return endDescription;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getIntro() {
        return intro;
    }

    public boolean isBefore() {
        return before;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isNext() {
        return next;
    }

    public boolean isNextActive() {
        return nextActive;
    }

    public boolean isPreviousActive() {
        return previousActive;
    }

    public boolean isToday() {
        return today;
    }

    public void setBefore(boolean before) {
        this.before = before;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDailyTime(long dailyTime) {
        this.dailyTime = dailyTime;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setNextActive(boolean nextActive) {
        this.nextActive = nextActive;
    }

    public void setPreviousActive(boolean previousActive) {
        this.previousActive = previousActive;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    /**
     * Lets Android rebuild a Session from a Parcel, using the protected Parcel constructor.
     */
    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    /**
     * Sorts by day in ascending order. Sessions on the same day compare as equal.
     */
    public static class SessionSort implements Comparator<Session> {
        @Override
        public int compare(Session lhs, Session rhs) {
            return Integer.compare(lhs.getDay(), rhs.getDay());
        }
    }
}
