package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.notification.Notification;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;

/**
 * Record bundling every content list. Equality compares all twelve lists (element-wise and
 * order-sensitive), so it can be expensive on large data and is affected by the identity-based
 * DExercise entries.
 *
 * @param poses Holds DExercise items; because DExercise has no equals override, two data sets that
 *              both carry poses are equal only when they share the same pose objects.
 */
public record DataSet(List<DLevel> levels, List<DChallenge> challenges, List<DDaily> daily, List<DDetail> details,
                      List<DIntro> intro, List<DEnd> end, List<DChallengeDetail> challengeDetails,
                      List<DDailyDetail> dailyDetails, List<OnboardQuestion> questions,
                      List<Notification> notifications, List<CancelAnswer> cancelAnswers, List<DExercise> poses) {
}
