/*
 * Bundles three eligibility flags. hasAllRequired is true only with an account plus either a
 * non-free option or the streak requirement.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

public record ConcessionAllowState(boolean isFree, boolean hasAccount, boolean hasStreakRequirement) {

    public boolean hasAllRequired() {
        return (!isFree && hasAccount) || (hasAccount && hasStreakRequirement);
    }

}
