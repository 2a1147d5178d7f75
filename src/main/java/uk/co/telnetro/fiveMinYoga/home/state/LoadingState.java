/*
 * Immutable value carrying a single flag for whether loading is in progress.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

public record LoadingState(boolean loading) {
}
