/*
 * Pairs a showUnlock flag with a delay value stored as a long.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

public record UpgradePageState(
    boolean showUnlock,
    long delay
) {
}
