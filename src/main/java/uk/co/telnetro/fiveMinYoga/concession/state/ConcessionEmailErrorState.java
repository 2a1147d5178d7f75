/*
 * Immutable record of three separate email-form error flags, each read on its own.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

public record ConcessionEmailErrorState(boolean invalidEmail, boolean invalidConfirmEmail, boolean noMatch) {}
