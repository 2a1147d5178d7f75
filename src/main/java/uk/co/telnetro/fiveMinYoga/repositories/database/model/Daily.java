/*
 * Holds one daily practice as a Master plus display fields and an in-memory list of sessions. The
 * parcel constructor and writeToParcel share one field order: the five Master fields first, then
 * freeDays, title, description and image. Changing one side without the other shifts every later
 * read.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A daily practice with its rotating sessions. freeDays is the weekday on which it is free
 * (Calendar numbering, 0 for none). The sessions are not parcelled, so they are null after a
 * parcel round trip.
 */
public class Daily extends Master implements Parcelable {
    private final int freeDays;
    private final String title;
    private final String description;
    private final String image;
    /**
     * The only non-final field, and it is left out of the parcel.
     */
    private List<Session> sessions;

    public Daily(int id, int order, String table, int freeDays, String music, int time, String title,
                 String description, String image, List<Session> sessions) {
        super(id, order, table, time, music);
        this.freeDays = freeDays;
        this.title = title;
        this.description = description;
        this.image = image;
        this.sessions = sessions;
    }

    protected Daily(Parcel in) {
        // Must read first, because writeToParcel calls super before writing the subclass fields.
        super(in);
        freeDays = in.readInt();
        title = in.readString();
        description = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(freeDays);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
    }

    public int getFreeDays() {
        return freeDays;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the very list given to the constructor, so later changes to that list show up here.
     */
    public List<Session> getSessions() {
        return sessions;
    }

    /**
     * Android calls this to rebuild a Daily from a parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<Daily> CREATOR = new Parcelable.Creator<Daily>() {
        @Override
        public Daily createFromParcel(Parcel in) {
            return new Daily(in);
        }

        @Override
        public Daily[] newArray(int size) {
            return new Daily[size];
        }
    };
}
