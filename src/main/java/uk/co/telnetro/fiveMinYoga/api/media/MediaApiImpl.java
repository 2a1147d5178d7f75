/*
 * play and playLocalizedEnd add file paths to a first-in, first-out queue and call playNext only
 * when nothing is playing. From then on, each clip's onCompletion calls playNext, which takes
 * paths off the queue until one of them starts. The playing flag is the shared state that keeps a
 * second chain from starting while one is running. destroy empties the queue, clears the flag and
 * releases both players; later calls create new players as needed.
 */
package uk.co.telnetro.fiveMinYoga.api.media;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Voice clips are read from the downloaded voice folder under the app's files directory and play
 * on one MediaPlayer, each starting when the previous one completes. The tick is a raw resource on
 * its own player, so it can sound over a clip.
 */
public class MediaApiImpl implements MediaApi, MediaPlayer.OnCompletionListener {

    /**
     * Selects which of an exercise's audio fields DatabaseUtils.getAudioWithType reads.
     */
    public enum AudioType {TITLE, AUDIO_B, AUDIO_C, AUDIO_D}

    private final Context context;
    private final LocaleApi localeApi;
    private final Queue<String> queue = new LinkedList<>();
    private MediaPlayer voicePlayer;
    private MediaPlayer tickPlayer;
    /**
     * True only from a successful start until the next playNext call; play checks it so a new
     * request does not cut off the current clip.
     */
    private boolean playing;
    private boolean logsMuted;

    public MediaApiImpl(Context context, LocaleApi localeApi) {
        this.context = context;
        this.localeApi = localeApi;
    }

    @Override
    public void play(Exercise exercise, List<AudioType> types) {
        // The locale is read once per call, so every clip in this batch uses the same language; a
        // locale change affects only clips queued later.
        String locale = localeApi.getLocale();
        for (AudioType type : types) {
            queue.add(buildPath(AppUtils.buildVoice(locale, DatabaseUtils.getAudioWithType(type, exercise))));
        }
        // When a clip is already playing, the new paths just wait, and onCompletion reaches them
        // in turn.
        if (!playing) {
            playNext();
        }
    }

    @Override
    public void playTick() {
        try {
            if (tickPlayer == null) {
                // create() returns null when the resource cannot be prepared; the next tick retries.
                tickPlayer = MediaPlayer.create(context, R.raw.clock);
                if (tickPlayer == null) return;
            }
            // Rewinding lets the one player restart the tick even if the previous tick has not
            // finished.
            tickPlayer.seekTo(0);
            tickPlayer.start();
        } catch (Exception ex) {
            Logger.e("Failed to play the tick. Msg: %s", ex.getMessage());
        }
    }

    @Override
    public void playLocalizedEnd() {
        queue.add(buildPath(AppUtils.buildEndAudio(localeApi.getLocale())));
        if (!playing) {
            playNext();
        }
    }

    @Override
    public void clearQueue() {
        queue.clear();
    }

    @Override
    public void setLogsMuted(boolean muted) {
        logsMuted = muted;
    }

    @Override
    public void destroy() {
        queue.clear();
        // Cleared so the next play call starts a new chain rather than waiting for a completion
        // that will never come.
        playing = false;
        if (voicePlayer != null) voicePlayer.release();
        if (tickPlayer != null) tickPlayer.release();
        // With the fields null, playNext and playTick build new players after destroy.
        voicePlayer = null;
        tickPlayer = null;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playNext();
    }

    /**
     * Starts the first queued clip that exists and can be prepared; the others are skipped.
     */
    private void playNext() {
        // Cleared first: if no queued path can start, the flag stays false and the next play call
        // restarts the chain.
        playing = false;
        String path;
        while ((path = queue.poll()) != null) {
            if (!new File(path).exists()) {
                if (!logsMuted) Logger.e("Err: voice does not exist: %s", path);
                continue;
            }
            try {
                if (voicePlayer == null) {
                    voicePlayer = new MediaPlayer();
                    voicePlayer.setOnCompletionListener(this);
                }
                // reset returns the reused player to its idle state, which setDataSource requires
                // after an earlier clip.
                voicePlayer.reset();
                voicePlayer.setDataSource(path);
                // prepare is synchronous, so the calling thread waits until the file is ready to
                // play.
                voicePlayer.prepare();
                voicePlayer.start();
                playing = true;
                return;
            } catch (Exception ex) {
                // The loop goes on to the next path, so one bad file does not stall the queue;
                // unlike missing files, these errors are logged even when muted.
                Logger.e("Failed to play voice: %s. Msg: %s", path, ex.getMessage());
            }
        }
    }

    private String buildPath(String file) {
        // Builds the absolute path by joining the app's files directory and the relative name with
        // the platform separator.
        return context.getFilesDir() + File.separator + file;
    }
}
