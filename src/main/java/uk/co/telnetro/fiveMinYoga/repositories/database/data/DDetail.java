package uk.co.telnetro.fiveMinYoga.repositories.database.data;

/**
 * Localised text of an exercise (Details table), keyed by the exercise id.
 */
public record DDetail(int exerciseId, String title, String description) {
}
