package uk.co.telnetro.fiveMinYoga.repositories.database.data;

/**
 * Localised intro line of a session (Intro table), keyed by the session's start id.
 */
public record DIntro(int id, String title) {
}
