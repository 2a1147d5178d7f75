/*
 * Wraps a single MusicEntity value in a record.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

import uk.co.telnetro.fiveMinYoga.player.entity.MusicEntity;

public record PlayerState(
        MusicEntity musicEntity
) {}
