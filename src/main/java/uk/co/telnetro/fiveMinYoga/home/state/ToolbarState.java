/*
 * Bundles two toolbar flags, back and whatsFree, with the HomeTitle to display.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

public record ToolbarState(
    boolean back,
    boolean whatsFree,
    HomeTitle title
) {
}
