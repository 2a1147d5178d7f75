/*
 * Declares the contract for a single-track music player: register callbacks, load one track,
 * toggle playback, release it, and query its loaded, ready and playing state.
 */
package uk.co.telnetro.fiveMinYoga.player.api;

import com.google.android.exoplayer2.ExoPlayer;

import uk.co.telnetro.fiveMinYoga.player.callback.SessionPlayerCallback;
import uk.co.telnetro.fiveMinYoga.player.entity.MusicEntity;

public interface SessionPlayerApi {
    void addListener(SessionPlayerCallback... audioPlayerCallback);

    void load(MusicEntity musicEntity);

    void play();

    void pause();

    void release();

    boolean isPlaying();

    ExoPlayer getPlayer();

    boolean isLoaded();

    boolean isReady();
}
