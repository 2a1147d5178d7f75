/*
 * Immutable value of pace, pause type and an audio-end flag, with value-based equality so that two
 * instances built from the same three settings compare equal and hash alike.
 */
package uk.co.telnetro.fiveMinYoga.menu.state;

import java.util.Objects;

import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;

public class SettingsState {

    private final PaceType paceType;
    private final PauseType pauseType;
    private final boolean audioEnd;

    public SettingsState(PaceType paceType, PauseType pauseType, boolean audioEnd) {
        this.paceType = paceType;
        this.pauseType = pauseType;
        this.audioEnd = audioEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check, rather than instanceof, means an instance of any subclass never
        // equals a SettingsState.
        if (o == null || getClass() != o.getClass()) return false;
        SettingsState that = (SettingsState) o;
        // The enum fields are compared with == because each enum constant is a single instance. A
        // null field equals only null.
        return audioEnd == that.audioEnd && paceType == that.paceType && pauseType == that.pauseType;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances always produce
        // equal hashes.
        return Objects.hash(paceType, pauseType, audioEnd);
    }

    public PaceType getPaceType() {
        return paceType;
    }

    public PauseType getPauseType() {
        return pauseType;
    }

    public boolean isAudioEnd() {
        return audioEnd;
    }
}
