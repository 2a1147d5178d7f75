/*
 * Playback is built on a queue: callers add clips and the implementation plays them one at a time.
 * The tick runs apart from that queue, and destroy stops all of it.
 */
package uk.co.telnetro.fiveMinYoga.api.media;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.media.MediaApiImpl.AudioType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;

/**
 * Plays the workout's voice clips one after another, the countdown tick and the localized end
 * audio.
 */
public interface MediaApi {

    /**
     * Queues the exercise's voice file of each type, in the given order, behind anything still
     * playing.
     */
    void play(Exercise exercise, List<AudioType> types);

    /**
     * Restarts the countdown tick from its beginning; it does not wait for, or join, the voice
     * queue.
     */
    void playTick();

    /**
     * Queues the end audio for the current locale behind any clips already waiting.
     */
    void playLocalizedEnd();

    /**
     * Drops the clips that have not started yet; the one playing finishes.
     */
    void clearQueue();

    /**
     * Silences the error logs for voice files that are missing, e.g. while they are not downloaded.
     */
    void setLogsMuted(boolean muted);

    /**
     * Empties the queue and releases the players held by the implementation.
     */
    void destroy();
}
