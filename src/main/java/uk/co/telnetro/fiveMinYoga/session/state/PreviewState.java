/*
 * Adds the preview's tip, title and exercise list to the pace, pause and audio-end settings held
 * by SettingsState; PreviewFragment reads both sets of getters.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.menu.state.SettingsState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;

public class PreviewState extends SettingsState {

    private final List<Exercise> exercises;
    private final String tip;
    private final String title;

    public PreviewState(
            PaceType paceType,
            PauseType pauseType,
            boolean audioEnd,
            String tip,
            String title,
            List<Exercise> exercises
    ) {
        super(paceType, pauseType, audioEnd);

        this.tip = tip;
        this.title = title;
        // The list is stored as passed, so later changes to it show through getExercises.
        this.exercises = exercises;
    }

    /*
     * GETTERS
     */

    public List<Exercise> getExercises() {
        return exercises;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }
}
