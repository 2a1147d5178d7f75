/*
 * Describes one exercise as an immutable value that can cross Android component boundaries in a
 * parcel. The parcel carries three ints and then six strings, written and read in the same order.
 * equals and hashCode use all nine fields, but compareTo looks only at the title. Two exercises
 * with the same title in any case compare as 0 while being unequal, so a sorted set keeps only one
 * of them.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One exercise (pose) of a session: its time in seconds, the image number of its drawables, its
 * localised text and its four audio names. Equal when every field matches; sorts by title.
 */
public class Exercise implements Parcelable, Comparable<Exercise> {
    private final int id;
    private final int time;
    private final int image;
    private final String title;
    private final String description;
    private final String titleAudio;
    private final String audioB;
    private final String audioC;
    private final String audioD;

    public Exercise(int id, int time, int image, String title, String description, String titleAudio,
                    String audioB, String audioC, String audioD) {
        this.id = id;
        this.time = time;
        this.image = image;
        this.title = title;
        this.description = description;
        this.titleAudio = titleAudio;
        this.audioB = audioB;
        this.audioC = audioC;
        this.audioD = audioD;
    }

    /**
     * Must match writeToParcel field for field. Since the six strings read alike, a swap would not
     * fail and would silently mix the texts and audio names.
     */
    protected Exercise(Parcel in) {
        id = in.readInt();
        time = in.readInt();
        image = in.readInt();
        title = in.readString();
        description = in.readString();
        titleAudio = in.readString();
        audioB = in.readString();
        audioC = in.readString();
        audioD = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(time);
        dest.writeInt(image);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(titleAudio);
        dest.writeString(audioB);
        dest.writeString(audioC);
        dest.writeString(audioD);
    }

    @Override
    public int describeContents() {
        // The parcel holds only ints and strings, so no special content is flagged.
        return 0;
    }

    /**
     * Alphabetical by title; a missing title sorts first.
     */
    @Override
    public int compareTo(Exercise another) {
        // Case is folded before comparing. "Boat" against "bridge" compares "boat" with "bridge",
        // and 'o' before 'r' gives a negative result. "Cat" against "cat" gives 0.
        return (title == null ? "" : title).compareToIgnoreCase(another.title == null ? "" : another.title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Exercise.
        if (o == null || getClass() != o.getClass()) return false;
        Exercise that = (Exercise) o;
        return id == that.id && time == that.time && image == that.image && Objects.equals(title, that.title)
                && Objects.equals(description, that.description) && Objects.equals(titleAudio, that.titleAudio)
                && Objects.equals(audioB, that.audioB) && Objects.equals(audioC, that.audioC)
                && Objects.equals(audioD, that.audioD);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal exercises always hash alike.
        return Objects.hash(id, time, image, title, description, titleAudio, audioB, audioC, audioD);
    }

    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public String getAudioB() {
        return audioB;
    }

    public String getAudioC() {
        return audioC;
    }

    public String getAudioD() {
        return audioD;
    }

    /**
     * Android uses this to rebuild an Exercise from a parcel and to size typed arrays.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
