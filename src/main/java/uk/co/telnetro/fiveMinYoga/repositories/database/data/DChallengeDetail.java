package uk.co.telnetro.fiveMinYoga.repositories.database.data;

/**
 * Localised text of a challenge (Challenges table), matched to its master row by table name.
 */
public record DChallengeDetail(int id, String table, String title, String subTitle, String description) {
}
