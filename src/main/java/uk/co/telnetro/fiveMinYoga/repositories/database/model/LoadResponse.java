/*
 * Bundles everything a data load returns: challenges, dailies, exercises, onboarding questions,
 * notifications, cancel answers and streak data. The short constructor refreshes only the
 * challenges, dailies and streak, and takes every other list from an earlier response.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.notification.Notification;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;

public class LoadResponse {
    private final List<Challenge> challenges;
    private final List<Daily> dailies;
    private final List<Exercise> exercises;
    private final List<OnboardQuestion> questions;
    private final List<Notification> notifications;
    private final StreakModel streakModel;
    private final List<CancelAnswer> cancelAnswers;

    /**
     * The defaults argument must be non-null. Its exercises, questions, notifications and cancel
     * answers are reused as they are, while challenges, dailies and streak come from the
     * arguments.
     */
    public LoadResponse(LoadResponse defaults, List<Challenge> challenges, List<Daily> dailies, StreakModel streakModel) {
        this(challenges, dailies, defaults.getExercises(), defaults.getQuestions(), defaults.getNotifications(), defaults.getCancelAnswers(), streakModel);
    }

    public LoadResponse(List<Challenge> challenges, List<Daily> dailies, List<Exercise> exercises, List<OnboardQuestion> questions, List<Notification> notifications, List<CancelAnswer> cancelAnswers, StreakModel streakModel) {
        // Lists are stored as passed, so a list handed in is the same one the getters return.
        this.challenges = challenges;
        this.dailies = dailies;
        this.exercises = exercises;
        this.questions = questions;
        this.notifications = notifications;
        this.cancelAnswers = cancelAnswers;
        this.streakModel = streakModel;
    }

    public List<CancelAnswer> getCancelAnswers() {
        return cancelAnswers;
    }

    public List<Challenge> getChallenges() {
        return challenges;
    }

    public List<Daily> getDailies() {
        return dailies;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public List<OnboardQuestion> getQuestions() {
        return questions;
    }

    public StreakModel getStreakModel() {
        return streakModel;
    }
}
