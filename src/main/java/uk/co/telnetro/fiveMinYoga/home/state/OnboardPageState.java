/*
 * Empty record with no fields, so each instance carries meaning only through its type.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

public record OnboardPageState() {
}
