package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.util.List;

/**
 * Session record; its exercise list holds DExercise objects that use identity equality, so two
 * sessions built from separate but identical exercise objects are not equal.
 */
public record DSession(int sessionId, int startId, int endId, int day, List<DExercise> exercises) {
}
