/*
 * Immutable snapshot of home data: a loaded flag plus lists of challenges, dailies and exercises.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;

public class HomeState {
    private final boolean loaded;
    private final List<Challenge> challenges;
    private final List<Daily> dailies;
    private final List<Exercise> exercises;

    /**
     * Sets only the flag and leaves all three lists null, so the getters return null rather than
     * empty lists for a state built this way.
     */
    public HomeState(boolean loaded) {
        this(loaded, null, null, null);
    }

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show
     * through this state.
     */
    public HomeState(
        boolean loaded,
        List<Challenge> challenges,
        List<Daily> dailies,
        List<Exercise> exercises
    ) {
        this.loaded = loaded;
        this.challenges = challenges;
        this.dailies = dailies;
        this.exercises = exercises;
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

    public boolean isLoaded() {
        return loaded;
    }
}
