/*
 * Holds two home page states, a main state and its parent, as one immutable value.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

public record BackTrigger(HomePageState mainState, HomePageState parent) {
}
