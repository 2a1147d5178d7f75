/*
 * Service-side binder that answers state queries by delegating to a SessionPlayerApi and relays
 * ready and playback events to one bound listener. Because it is itself a callback, events reach
 * the listener only when the player's owner calls these methods on it.
 */
package uk.co.telnetro.fiveMinYoga.player.binder;

import android.os.Binder;

import uk.co.telnetro.fiveMinYoga.player.api.SessionPlayerApi;
import uk.co.telnetro.fiveMinYoga.player.callback.SessionPlayerCallback;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class SessionBinderImpl extends Binder implements SessionBinderApi {
    private final SessionPlayerApi playerApi;

    /**
     * Holds one listener only; bindListener replaces any earlier one, and passing null stops
     * relaying.
     */
    private SessionPlayerCallback listener;

    public SessionBinderImpl(SessionPlayerApi playerApi) {
        this.playerApi = playerApi;
    }

    @Override
    public boolean isLoaded() {
        return playerApi != null && playerApi.isLoaded();
    }

    @Override
    public boolean isReady() {
        boolean ready = playerApi != null && playerApi.isReady();
        if (!ready) {
            // Logs on every query that finds the player not ready, including the ones made from
            // isPlaying.
            Logger.w("Music binder is not ready.");
        }
        return ready;
    }

    @Override
    public boolean isPlaying() {
        return isReady() && playerApi.isPlaying();
    }

    /**
     * Only onReady and the two playback events are relayed; the other callback methods keep their
     * empty defaults, so load, progress, error and finish events stop here.
     */
    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onPlaybackStarted(long currentPosition) {
        if (listener != null) {
            listener.onPlaybackStarted(currentPosition);
        }
    }

    @Override
    public void onPlaybackStopped(long currentPosition) {
        if (listener != null) {
            listener.onPlaybackStopped(currentPosition);
        }
    }

    @Override
    public void bindListener(SessionPlayerCallback playerCallback) {
        listener = playerCallback;
    }
}
