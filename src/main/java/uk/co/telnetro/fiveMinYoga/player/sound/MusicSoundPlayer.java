/*
 * Plays a music asset on loop through a single MediaPlayer created with the object and kept for
 * its whole life. playback stops and resets that player, points it at the asset named by the
 * MusicType, turns on looping and prepares it; nothing in playback calls start, which is left to
 * onPrepared. stop and release swallow every exception, so callers can invoke them in any player
 * state. A released MediaPlayer cannot be used again, so release belongs at the end of the
 * object's use.
 */
package uk.co.telnetro.fiveMinYoga.player.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class MusicSoundPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    final MediaPlayer mediaPlayer;

    public MusicSoundPlayer() {

        this.mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }

    public void playback(final Context context, final MusicType musicType) {

        // Resetting to the idle state first is what lets setDataSource succeed on a second or
        // later call.
        stop();
        try {
            final String assetPath = AppUtils.buildMusic(musicType.getFile());
            final AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            // The descriptor is closed only after prepare succeeds; if an earlier step throws, the
            // catch below skips this line.
            afd.close();
        }
        catch (Exception ex) {
            // Failures are only logged, so the player can stay half-configured until the next stop
            // resets it.
            Logger.e("Failed to prepare a playback. Msg: %s", ex.getMessage());
        }
    }

    public void stop() {

        try {
            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException when the player was never prepared;
                    // catching it here still lets reset run.
                    mediaPlayer.stop();
                }
                catch (Exception ignored) {}
                mediaPlayer.reset();
            }
        }
        catch (Exception ignored) {}
    }

    public void release() {

        try {
            if (mediaPlayer != null) mediaPlayer.release();
        }
        catch (Exception ignored) {}
    }

    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {

        Logger.e("MediaPlayer error: [%d] [%d]", what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        try {
            // Runs when preparation finishes and starts the looping playback that playback set up.
            mediaPlayer.start();
        }
        catch (Exception ex) {
            Logger.e("Failed to start a playback. Msg: %s", ex.getMessage());
        }
    }
}
