package uk.co.telnetro.fiveMinYoga.repositories.database.data;

/**
 * Record holding the text of a daily entry, keyed by id and table; equality covers all four fields.
 */
public record DDailyDetail(int id, String table, String title, String description) {
}
