/*
 * Holds one cancellation answer, a free-text message plus a CancelReason, and lets it pass between
 * Android components as a Parcelable. The parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelAnswer implements Parcelable {
    private final String message;
    private final CancelReason reason;

    public CancelAnswer(String message, CancelReason reason) {
        this.message = message;
        this.reason = reason;
    }

    /**
     * Identity comparison is enough because enum constants are singletons, and a null reason gives
     * false.
     */
    public boolean isOther() {
        return reason == CancelReason.OTHER;
    }

    protected CancelAnswer(Parcel in) {
        message = in.readString();
        reason = (CancelReason) in.readValue(CancelReason.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // This is written with writeValue, so the parcel constructor must read it back with
        // readValue at the same position.
        dest.writeValue(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelAnswer> CREATOR = new Creator<CancelAnswer>() {
        @Override
        public CancelAnswer createFromParcel(Parcel in) {
            return new CancelAnswer(in);
        }

        @Override
        public CancelAnswer[] newArray(int size) {
            return new CancelAnswer[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public CancelReason getReason() {
        return reason;
    }
}
