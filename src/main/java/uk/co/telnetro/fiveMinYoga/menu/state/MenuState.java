/*
 * Immutable value holding one title string, with accessor, equals and hashCode from the record.
 */
package uk.co.telnetro.fiveMinYoga.menu.state;

public record MenuState(String title) {
}
