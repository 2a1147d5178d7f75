/*
 * Parcelable holder for a music file path that can be passed between components and turned into an
 * ExoPlayer MediaItem. The parcel carries only the path string, which is read back in the same
 * order it was written.
 */
package uk.co.telnetro.fiveMinYoga.player.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.MediaItem;

public class MusicEntity implements Parcelable {
    private final String absolutePath;

    public MusicEntity(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    protected MusicEntity(Parcel in) {
        absolutePath = in.readString();
    }

    /**
     * Parcelable requires this field so Android can rebuild instances from a parcel.
     */
    public static final Creator<MusicEntity> CREATOR = new Creator<MusicEntity>() {
        @Override
        public MusicEntity createFromParcel(Parcel in) {
            return new MusicEntity(in);
        }

        @Override
        public MusicEntity[] newArray(int size) {
            return new MusicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(absolutePath);
    }

    /**
     * Builds a new MediaItem on each call, with the path as its URI.
     */
    public MediaItem getMediaItem() {
        return new MediaItem.Builder()
                .setUri(absolutePath)
                .build();
    }
}
