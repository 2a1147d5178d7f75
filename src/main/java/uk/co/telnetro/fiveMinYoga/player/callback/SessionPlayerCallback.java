/*
 * Event interface for session playback; every method has an empty default, so implementers
 * override only the events they need.
 */
package uk.co.telnetro.fiveMinYoga.player.callback;

public interface SessionPlayerCallback {
    default void onLoaded() {}
    default void onReady() {}
    default void onPlaybackStarted(long currentPosition) {}
    default void onPlaybackStopped(long currentPosition) {}
    default void onProgress(int currentPosition, int currentPositionPercent, int currentRound) {}
    default void onError(String errorMessage) {}
    default void onFinished() {}
}
