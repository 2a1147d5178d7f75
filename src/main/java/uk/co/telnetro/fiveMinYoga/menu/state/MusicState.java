/*
 * Immutable pairing of a music type with an enabled flag, compared by value.
 */
package uk.co.telnetro.fiveMinYoga.menu.state;

import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;

public record MusicState(MusicType musicType, boolean enabled) {}
