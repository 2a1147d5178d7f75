/*
 * Holds one onboarding question with its answer options and makes the whole tree Parcelable,
 * nesting each OnboardAnswer through its CREATOR.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

/**
 * Implements Comparator rather than Comparable, so any instance can serve as the comparator that
 * sorts questions by id; the instance's own fields play no part in compare.
 */
public class OnboardQuestion implements Parcelable, Comparator<OnboardQuestion> {
    private final int id;
    private final String question;
    private final List<OnboardAnswer> answers;

    public OnboardQuestion(int id, String question, List<OnboardAnswer> answers) {
        this.id = id;
        this.question = question;
        this.answers = answers;
    }

    protected OnboardQuestion(Parcel in) {
        id = in.readInt();
        question = in.readString();
        // Pairs with writeTypedList in writeToParcel, rebuilding each element through
        // OnboardAnswer.CREATOR.
        answers = in.createTypedArrayList(OnboardAnswer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeTypedList(answers);
    }

    @Override
    public int compare(OnboardQuestion o1, OnboardQuestion o2) {
        return Integer.compare(o1.getId(), o2.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnboardQuestion> CREATOR = new Creator<OnboardQuestion>() {
        @Override
        public OnboardQuestion createFromParcel(Parcel in) {
            return new OnboardQuestion(in);
        }

        @Override
        public OnboardQuestion[] newArray(int size) {
            return new OnboardQuestion[size];
        }
    };

    /**
     * Returns the stored list itself, so changes that callers make to it show up in this question.
     */
    public List<OnboardAnswer> getAnswers() {
        return answers;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
