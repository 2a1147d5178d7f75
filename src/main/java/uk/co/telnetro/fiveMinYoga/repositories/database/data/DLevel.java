package uk.co.telnetro.fiveMinYoga.repositories.database.data;

/**
 * Value record linking a level number to a challenge id and image; all three fields take part in
 * equality, so levels with the same number in different challenges stay distinct.
 */
public record DLevel(int challengeId, int levelNumber, String image) {
}
