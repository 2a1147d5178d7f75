/*
 * Immutable snapshot of a session run: the phase, the master (a Challenge or a Daily), the
 * session, level, title and index of the current exercise. Copy constructors derive a new snapshot
 * with a changed phase or position. The time getters sum exercise times over the session's
 * exercise list.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionAction;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionType;

public class SessionState {

    private final Master master;
    private final Level level;
    private final Session session;

    private final State state;
    private final SessionType type;
    private final String title;

    private final int position;

    /**
     * Phase-only state: master, session, level and title are null and position is 0, so getAction,
     * isLast, getTotal and getProgressState need a later state that has a session.
     */
    public SessionState(State state) {
        this(
                state,
                null,
                null,
                null,
                0,
                null
        );
    }

    public SessionState(SessionState oldState, State state) {
        this(
                state,
                oldState.getMaster(),
                oldState.getSession(),
                oldState.getLevel(),
                oldState.getPosition(),
                oldState.getTitle()
        );
    }

    /**
     * Position is not checked here, and getExercise needs it to be between 0 and the list size
     * minus 1.
     */
    public SessionState(SessionState oldState, int position) {
        this(
                oldState.getState(),
                oldState.getMaster(),
                oldState.getSession(),
                oldState.getLevel(),
                position,
                oldState.getTitle()
        );
    }

    /**
     * Parameters run state, master, session, level, and the copy constructors follow that order.
     */
    public SessionState(
            State state,
            Master master,
            Session session,
            Level level,
            int position,
            String title
    ) {
        this.state = state;

        this.master = master;
        this.session = session;

        this.level = level;

        this.position = position;
        this.title = title;

        // Only a Challenge gives CHALLENGE; any other master, null included, gives DAILY.
        type = master instanceof Challenge ? SessionType.CHALLENGE : SessionType.DAILY;
    }

    /*
     * GETTERS
     */

    public SessionAction getAction() {
        return session.getAction();
    }

    public String getMasterTitle() {
        if (master instanceof Challenge challenge) return challenge.getTitle();
        else if (master instanceof Daily daily) return daily.getTitle();
        else return "";
    }

    public Exercise getExercise() {
        // A null session or exercise list gives null instead of an exception.
        if (session == null || session.getExercises() == null) return null;
        else return session.getExercises().get(position);
    }

    public boolean isLast() {
        // With 5 exercises, position 4 is last; an empty list makes the target -1, so it is never
        // last.
        return position == session.getExercises().size() - 1;
    }

    public boolean isFirst() {
        return position == 0;
    }

    /**
     * Sums every exercise's time; for example, 60, 90 and 30 give 180.
     */
    public int getTotal() {
        int total = 0;

        for (Exercise exercise : session.getExercises()) {
            total += exercise.getTime();
        }

        return total;
    }

    public int getProgressState() {
        int total = 0;

        // Adds only the exercises before position: with times 60, 90 and 30 and position 2, the
        // result is 150, and a position past the end gives the full total.
        for (int i = 0; i < session.getExercises().size(); i++) {
            if (i == position) break;

            Exercise exercise = session.getExercises().get(i);
            total += exercise.getTime();
        }

        return total;
    }

    /*
     * GETTERS
     */

    public Level getLevel() {
        return level;
    }

    public Master getMaster() {
        return master;
    }

    public int getPosition() {
        return position;
    }

    public Session getSession() {
        return session;
    }

    public State getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public SessionType getType() {
        return type;
    }

    /*
     * ENUM
     */

    public enum State {
        /**
         * Phases of a session; SessionFragment acts only on SESSION.
         */
        BOARDING,
        PREVIEW,
        PLAY,
        SESSION,
        END,
        WHATS_FREE,
        REVIEW,
        FINISH
    }

}
