/*
 * Wraps one ExoPlayer that loops a single music track at a fixed volume and passes its events on
 * to registered callbacks. The constructor builds the player paused and makes this object its
 * listener. load sets and prepares the item once. ExoPlayer then reports back through the
 * Player.Listener methods, which update the ready and error flags and fan out through
 * SessionCallbackHelper. play and pause act only while isReady holds, and release shuts the player
 * down for good.
 */
package uk.co.telnetro.fiveMinYoga.player.api;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;

import uk.co.telnetro.fiveMinYoga.player.callback.SessionCallbackHelper;
import uk.co.telnetro.fiveMinYoga.player.callback.SessionPlayerCallback;
import uk.co.telnetro.fiveMinYoga.player.entity.MusicEntity;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class SessionPlayerImpl implements SessionPlayerApi, Player.Listener {
    /**
     * Volume applied in load, on ExoPlayer's 0 to 1 scale, so the track plays at 70 percent.
     */
    private static final float MUSIC_VOLUME = 0.7f;
    private boolean isLoaded = false;
    private boolean isReady = false;
    /**
     * Set by any playback error and never cleared, so after one error isReady stays false and play
     * and pause do nothing.
     */
    private boolean hasErrors = false;
    private boolean released = false;
    private final SessionCallbackHelper sessionCallbackHelper;
    private ExoPlayer musicPlayer;

    public SessionPlayerImpl(Context context) {
        sessionCallbackHelper = new SessionCallbackHelper();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();

        musicPlayer = new ExoPlayer.Builder(context)
                .setAudioAttributes(attributes, false)
                .build();
        // Starting paused means the prepare in load produces no sound until play is called.
        musicPlayer.setPlayWhenReady(false);
        musicPlayer.addListener(this);
    }

    @Override
    public void addListener(SessionPlayerCallback... audioPlayerCallback) {
        sessionCallbackHelper.register(audioPlayerCallback);
    }

    @Override
    public void load(MusicEntity musicEntity) {
        // Loading happens only once: isLoaded is never reset, even by release, so a second call is
        // ignored and a different track needs a new instance.
        if (isLoaded) {
            Logger.w("Player has been already loaded.");
            return;
        }
        if (musicPlayer == null) {
            Logger.e("Player has not been initialized!");
            return;
        }

        MediaItem mediaItem = musicEntity.getMediaItem();
        musicPlayer.setMediaItem(mediaItem);
        // Repeats the single item indefinitely so the music loops.
        musicPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        musicPlayer.setVolume(MUSIC_VOLUME);
        musicPlayer.prepare();
        Logger.i("Player has been loaded.");
        isLoaded = true;
        // onLoaded fires right after prepare, before the player reaches STATE_READY; onReady
        // follows later through onPlaybackStateChanged.
        sessionCallbackHelper.onLoaded();
    }

    @Override
    public void play() {
        if (!isReady()) {
            return;
        }
        Logger.i("Player is playing: true");
        musicPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (!isReady()) {
            return;
        }
        Logger.i("Player is playing: false");
        musicPlayer.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        musicPlayer.stop();
        musicPlayer.release();
        // After this the released flag makes repeated calls return early, and isReady checks both
        // the flag and null, so play, pause and isPlaying never touch the released player.
        musicPlayer = null;
        // Drops every callback, so nothing is notified of any later event.
        sessionCallbackHelper.unregister();
        released = true;
        Logger.i("Player has been released");
    }

    @Override
    public boolean isPlaying() {
        return isReady() && musicPlayer.isPlaying();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
        Logger.i("Playback on Ready changed, Playing: %s", playWhenReady);
        if (playWhenReady) {
            // The position argument is always 0 here, not the actual playback position.
            sessionCallbackHelper.onPlaybackStarted(0L);
        } else {
            sessionCallbackHelper.onPlaybackStopped(0L);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Any state other than STATE_READY, such as buffering or ended, clears the flag; onReady
        // fires on every entry into the ready state, which can happen more than once.
        isReady = (playbackState == Player.STATE_READY);
        if (isReady) {
            sessionCallbackHelper.onReady();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Logger.e("Player Playback error: %s", error.getErrorCodeName());
        hasErrors = true;
        sessionCallbackHelper.onError(error.getErrorCodeName());
    }

    @Override
    public ExoPlayer getPlayer() {
        return musicPlayer;
    }

    @Override
    public boolean isLoaded() {
        return isLoaded && !released;
    }

    @Override
    public boolean isReady() {
        // All five conditions must hold; for example, a player that is loaded and ready but has
        // reported an error returns false.
        return isReady && !released && musicPlayer != null && isLoaded && !hasErrors;
    }
}
