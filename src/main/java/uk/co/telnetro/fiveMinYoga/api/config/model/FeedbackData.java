/*
 * Moves feedback context between Android components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order that writeToParcel writes them, and CREATOR exposes that
 * constructor to the framework. Only the message is mutable, so it can be filled in after the
 * object is built or restored.
 */
package uk.co.telnetro.fiveMinYoga.api.config.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a feedback message is about: the session's table, session id and level (all null for
 * feedback that is not about a session), a metadata label such as "Rate Feedback", and the
 * message the user types in later.
 */
public class FeedbackData implements Parcelable {
    private final String table;
    private final Integer sessionId;
    private final Integer level;
    private final String metadata;
    private String message;

    public FeedbackData(String metadata) {
        this(null, null, null, metadata, null);
    }

    public FeedbackData(String table, Integer sessionId, Integer level, String metadata, String message) {
        this.table = table;
        this.sessionId = sessionId;
        this.level = level;
        this.metadata = metadata;
        this.message = message;
    }

    protected FeedbackData(Parcel in) {
        table = in.readString();
        // readValue with Integer's class loader restores either null or a boxed Integer, matching
        // the writeValue calls; readInt could not carry a null session id or level.
        sessionId = (Integer) in.readValue(Integer.class.getClassLoader());
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        metadata = in.readString();
        // The five reads mirror the five writes one for one; reordering either side without the
        // other would shift values into the wrong fields.
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(table);
        dest.writeValue(sessionId);
        dest.writeValue(level);
        dest.writeString(metadata);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String getTable() {
        return table;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final Creator<FeedbackData> CREATOR = new Creator<FeedbackData>() {
        @Override
        public FeedbackData createFromParcel(Parcel in) {
            return new FeedbackData(in);
        }

        @Override
        public FeedbackData[] newArray(int size) {
            return new FeedbackData[size];
        }
    };
}
