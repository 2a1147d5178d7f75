/*
 * Carries the outcome of saving a session result: a badge relapse, the current streak and a count
 * of results.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;
import uk.co.telnetro.fiveMinYoga.session.badge.BadgeRelapse;

public record ResultResponse(BadgeRelapse badgeRelapse, CurrentStreakResponse currentStreak, int resultsCount) {
}
