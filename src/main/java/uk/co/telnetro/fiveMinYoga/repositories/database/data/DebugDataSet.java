package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.util.List;

/**
 * Record pairing exercise and pose lists; both hold identity-compared DExercise objects.
 */
public record DebugDataSet(List<DExercise> exercises, List<DExercise> poses) {
}
