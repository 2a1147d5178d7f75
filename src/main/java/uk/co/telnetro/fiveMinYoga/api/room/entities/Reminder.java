package uk.co.telnetro.fiveMinYoga.api.room.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApiImpl;
import uk.co.telnetro.fiveMinYoga.utils.Constants;

/**
 * A user reminder: a time of day (only its hour and minute count) and seven comma-separated
 * weekday flags. A new reminder starts at the current time on every weekday; id 0 means not
 * stored yet.
 */
@Entity(tableName = "reminders")
public class Reminder implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long time = System.currentTimeMillis();
    private String weekDays = String.join(",", Constants.DEFAULT_WEEKDAYS);

    public Reminder() {
    }

    protected Reminder(Parcel in) {
        id = in.readLong();
        time = in.readLong();
        weekDays = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(time);
        dest.writeString(weekDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The alarm and notification id: the row id offset by BASE_REMINDER_ID, e.g. row 5 gives 3461.
     */
    public int getGenericId() {
        return ReminderApiImpl.BASE_REMINDER_ID + (int) id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    @NonNull
    @Override
    public String toString() {
        return "Reminder{id=" + id + ", time=" + time + ", weekDays='" + weekDays + "'}";
    }

    public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
        @Override
        public Reminder createFromParcel(Parcel in) {
            return new Reminder(in);
        }

        @Override
        public Reminder[] newArray(int size) {
            return new Reminder[size];
        }
    };
}
