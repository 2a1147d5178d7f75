/*
 * Pairs a challenge title with a level to mark the end of that level in a ladder.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

public record LevelLine(String title, Level level) { }
