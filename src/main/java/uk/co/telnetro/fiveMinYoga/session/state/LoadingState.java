/*
 * Carries one flag telling whether loading is under way.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

public record LoadingState(boolean loading) {}
