/*
 * Outcome of an account deletion: whether it happened, and whether subscriptions exist.
 */
package uk.co.telnetro.fiveMinYoga.account.state;

public record AccountDeleteState(boolean deleted, boolean hasSubscriptions) {
}
