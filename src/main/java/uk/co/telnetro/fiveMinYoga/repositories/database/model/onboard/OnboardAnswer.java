/*
 * Carries one onboarding answer option, tied to its question by questionId, with display text and
 * an event parameter. It is Parcelable so it can be passed in Bundles or nested inside
 * OnboardQuestion. It is Comparable so that lists of answers sort by id.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardAnswer implements Parcelable, Comparable<OnboardAnswer> {
    private final int id;
    private final int questionId;
    private final String answer;
    private final String title;
    private final String description;
    private final String eventParam;

    public OnboardAnswer(int id, int questionId, String answer, String title, String description, String eventParam) {
        this.id = id;
        this.questionId = questionId;
        this.answer = answer;
        this.title = title;
        this.description = description;
        this.eventParam = eventParam;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, two ints and then four strings,
     * so adding a field means changing both methods in step.
     */
    protected OnboardAnswer(Parcel in) {
        id = in.readInt();
        questionId = in.readInt();
        answer = in.readString();
        title = in.readString();
        description = in.readString();
        eventParam = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(questionId);
        dest.writeString(answer);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(eventParam);
    }

    /**
     * Orders by id alone, in ascending order, so ids 3 and 7 give a negative result.
     * Integer.compare avoids the overflow that subtraction could hit with large ids. Equal ids
     * compare as 0 even when the other fields differ.
     */
    @Override
    public int compareTo(OnboardAnswer another) {
        return Integer.compare(this.getId(), another.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnboardAnswer> CREATOR = new Creator<OnboardAnswer>() {
        @Override
        public OnboardAnswer createFromParcel(Parcel in) {
            return new OnboardAnswer(in);
        }

        @Override
        public OnboardAnswer[] newArray(int size) {
            return new OnboardAnswer[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public String getDescription() {
        return description;
    }

    public String getEventParam() {
        return eventParam;
    }

    public int getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }
}
