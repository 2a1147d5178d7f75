/*
 * Immutable pair holding the first and second onboarding answers.
 */
package uk.co.telnetro.fiveMinYoga.onboard.state;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardAnswer;

public record OnboardSetupState(
        OnboardAnswer first, OnboardAnswer second
) {
}
