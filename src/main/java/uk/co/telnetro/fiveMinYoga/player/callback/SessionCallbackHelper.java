/*
 * Fans each player callback out to every registered listener, so the player can notify many
 * observers through one object. The listeners are kept in a HashSet: registering the same instance
 * twice keeps a single entry, and the order of delivery is not defined.
 */
package uk.co.telnetro.fiveMinYoga.player.callback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SessionCallbackHelper implements SessionPlayerCallback {
    private final Set<SessionPlayerCallback> callbacks = new HashSet<>();

    /**
     * Adds each element of the varargs array; calling with no arguments adds nothing.
     */
    public void register(SessionPlayerCallback... audioPlayerCallbacks) {
        callbacks.addAll(Arrays.asList(audioPlayerCallbacks));
    }

    /**
     * Removes every listener at once; a single listener cannot be removed on its own.
     */
    public void unregister() {
        callbacks.clear();
    }

    @Override
    public void onLoaded() {
        // Iterates the live set, so a callback that registers or unregisters during dispatch makes
        // the HashSet iterator throw ConcurrentModificationException.
        for (SessionPlayerCallback callback : callbacks) {
            callback.onLoaded();
        }
    }

    @Override
    public void onReady() {
        for (SessionPlayerCallback callback : callbacks) {
            callback.onReady();
        }
    }

    @Override
    public void onPlaybackStarted(long currentPosition) {
        for (SessionPlayerCallback callback : callbacks) {
            callback.onPlaybackStarted(currentPosition);
        }
    }

    @Override
    public void onPlaybackStopped(long currentPosition) {
        for (SessionPlayerCallback callback : callbacks) {
            callback.onPlaybackStopped(currentPosition);
        }
    }

    @Override
    public void onProgress(int currentPosition, int currentPositionPercent, int currentRound) {
        for (SessionPlayerCallback callback : callbacks) {
            callback.onProgress(currentPosition, currentPositionPercent, currentRound);
        }
    }

    @Override
    public void onError(String errorMessage) {
        for (SessionPlayerCallback callback : callbacks) {
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFinished() {
        for (SessionPlayerCallback callback : callbacks) {
            callback.onFinished();
        }
    }
}
