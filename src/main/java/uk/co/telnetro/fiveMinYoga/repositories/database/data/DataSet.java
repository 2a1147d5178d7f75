package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import com.android.tools.r8.RecordTag;

import java.util.Arrays;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.account.state.RecordSupport;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.notification.Notification;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;

/**
 * Record-style bundle of every content list. Equality compares all twelve lists, so it can be
 * expensive on large data and is affected by the identity-based DExercise entries.
 */
public final class DataSet extends RecordTag {
    private final List<DLevel> levels;
    private final List<DChallenge> challenges;
    private final List<DDaily> daily;
    private final List<DDetail> details;
    private final List<DIntro> intro;
    private final List<DEnd> end;
    private final List<DChallengeDetail> challengeDetails;
    private final List<DDailyDetail> dailyDetails;
    private final List<OnboardQuestion> questions;
    private final List<Notification> notifications;
    private final List<CancelAnswer> cancelAnswers;
    /**
     * Holds DExercise items; because DExercise has no equals override, two data sets that both
     * carry poses are equal only when they share the same pose objects.
     */
    private final List<DExercise> poses;

    public DataSet(List<DLevel> levels, List<DChallenge> challenges, List<DDaily> daily, List<DDetail> details, List<DIntro> intro, List<DEnd> end, List<DChallengeDetail> challengeDetails, List<DDailyDetail> dailyDetails, List<OnboardQuestion> questions, List<Notification> notifications, List<CancelAnswer> cancelAnswers, List<DExercise> poses) {
        this.levels = levels;
        this.challenges = challenges;
        this.daily = daily;
        this.details = details;
        this.intro = intro;
        this.end = end;
        this.challengeDetails = challengeDetails;
        this.dailyDetails = dailyDetails;
        this.questions = questions;
        this.notifications = notifications;
        this.cancelAnswers = cancelAnswers;
        this.poses = poses;
    }

    @Override
    public final boolean equals(Object o) {
        return recordEquals(o);
    }

    @Override
    public final int hashCode() {
        return RecordSupport.hashCode(getClass(), fieldsAsObjects());
    }

    @Override
    public final String toString() {
        // The twelve labels must keep the same order as fieldsAsObjects; a mismatch only mislabels
        // the toString output and does not affect equality.
        return RecordSupport.toString(fieldsAsObjects(), DataSet.class,
                "levels;challenges;daily;details;intro;end;challengeDetails;dailyDetails;questions;notifications;cancelAnswers;poses");
    }

    private boolean recordEquals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(fieldsAsObjects(), ((DataSet) o).fieldsAsObjects());
    }

    // Component values in declaration order, shared by equals, hashCode and toString
    private Object[] fieldsAsObjects() {
        // Each list is compared through List.equals, which is element-wise and order-sensitive, so
        // the same items in a different order make the sets unequal.
        return new Object[]{levels, challenges, daily, details, intro, end, challengeDetails, dailyDetails, questions,
                notifications, cancelAnswers, poses};
    }

    /**
     * Unlike the other record-style classes here, these accessors are not final.
     */
    public List<CancelAnswer> cancelAnswers() {
        return this.cancelAnswers;
    }

    public List<DChallengeDetail> challengeDetails() {
        return this.challengeDetails;
    }

    public List<DChallenge> challenges() {
        return this.challenges;
    }

    public List<DDaily> daily() {
        return this.daily;
    }

    public List<DDailyDetail> dailyDetails() {
        return this.dailyDetails;
    }

    public List<DDetail> details() {
        return this.details;
    }

    public List<DEnd> end() {
        return this.end;
    }

    public List<DIntro> intro() {
        return this.intro;
    }

    public List<DLevel> levels() {
        return this.levels;
    }

    public List<Notification> notifications() {
        return this.notifications;
    }

    public List<DExercise> poses() {
        return poses;
    }

    public List<OnboardQuestion> questions() {
        return this.questions;
    }
}
