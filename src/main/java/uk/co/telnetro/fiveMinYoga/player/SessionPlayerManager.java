/*
 * Each public method sends one action string to SessionPlayerService as a start command, and
 * onStartCommand switches on that exact string. load also puts the MusicEntity in a Bundle under
 * the music key, which the service reads back with the same key. Every command goes through
 * startForegroundService, which starts the service if it is not running; on Android O and later a
 * service started this way is required to call startForeground shortly afterwards.
 */
package uk.co.telnetro.fiveMinYoga.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import uk.co.telnetro.fiveMinYoga.player.entity.MusicEntity;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * These are methods to call to control the player. This class is used to interact with the music service
 * from anywhere within the app.
 */
public class SessionPlayerManager {
    public static void load(Context context, MusicEntity exerciseMusic) {
        var extras = new Bundle();
        extras.putParcelable("uk.co.telnetro.fiveMinYoga.MUSIC_KEY", exerciseMusic);
        callToPlayer(context, "uk.co.telnetro.fiveMinYoga.LOAD_SESSION", extras);
    }

    public static void play(Context context) {
        callToPlayer(context, "uk.co.telnetro.fiveMinYoga.PLAY_SESSION");
    }

    public static void pause(Context context) {
        callToPlayer(context, "uk.co.telnetro.fiveMinYoga.PAUSE_SESSION");
    }

    public static void playPause(Context context) {
        callToPlayer(context, "uk.co.telnetro.fiveMinYoga.PLAY_PAUSE_SESSION");
    }

    public static void release(Context context) {
        callToPlayer(context, "uk.co.telnetro.fiveMinYoga.RELEASE_SESSION");
    }

    private static void callToPlayer(Context context, String action) {
        callToPlayer(context, action, null);
    }

    /**
     * A null Bundle adds no extras, as for every command except load.
     */
    private static void callToPlayer(Context context, String action, @Nullable Bundle extras) {
        Logger.i("Call to player. Action: %s", action);
        var intent = new Intent(context, SessionPlayerService.class);
        intent.setAction(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ContextCompat.startForegroundService(context, intent);
    }
}
