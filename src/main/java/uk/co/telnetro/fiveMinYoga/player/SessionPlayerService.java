/*
 * Hosts the session player: onCreate builds the player, a binder over it and the notification
 * wrapper, and registers both this service and the binder as player listeners. Commands from
 * SessionPlayerManager and media button intents arrive in onStartCommand and become player calls.
 * The player answers through the callback methods, each of which updates the notification and
 * reposts it as the foreground notification. Releasing stops the player, the media session, the
 * foreground state and the service; bound clients get the binder over the same player.
 */
package uk.co.telnetro.fiveMinYoga.player;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import uk.co.telnetro.fiveMinYoga.player.api.SessionPlayerApi;
import uk.co.telnetro.fiveMinYoga.player.api.SessionPlayerImpl;
import uk.co.telnetro.fiveMinYoga.player.binder.SessionBinderApi;
import uk.co.telnetro.fiveMinYoga.player.binder.SessionBinderImpl;
import uk.co.telnetro.fiveMinYoga.player.callback.SessionPlayerCallback;
import uk.co.telnetro.fiveMinYoga.player.entity.MusicEntity;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class SessionPlayerService extends Service implements SessionPlayerCallback {
    private SessionPlayerApi sessionPlayerApi;
    private SessionBinderApi sessionBinderApi;
    private SessionNotificationWrapper notificationWrapper;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionPlayerApi = new SessionPlayerImpl(getApplicationContext());
        sessionBinderApi = new SessionBinderImpl(sessionPlayerApi);

        // The service and the binder both receive every player event, the service first.
        sessionPlayerApi.addListener(this);
        sessionPlayerApi.addListener(sessionBinderApi);

        notificationWrapper = new SessionNotificationWrapper(getApplicationContext());
        // Comes after the player exists, since it links the media session to that player.
        notificationWrapper.attachPlayer(sessionPlayerApi.getPlayer());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A command with no intent or action, or arriving while the player field is unset, shuts
        // everything down instead of being skipped.
        if (intent == null || intent.getAction() == null || sessionPlayerApi == null) {
            Logger.i("Received unknown command action or player is not available.");
            releasePlayer();
            return START_NOT_STICKY;
        }

        var action = intent.getAction();
        var extras = intent.getExtras();

        Logger.i("Received  command action: " + action);

        switch (action) {
            case "uk.co.telnetro.fiveMinYoga.LOAD_SESSION" -> {
                if (extras == null) {
                    Logger.e("Can't load session. Extras are empty/null.");
                    // Leaves the switch without loading or calling startForeground;
                    // START_NOT_STICKY is still returned.
                    break;
                }

                // Key must match the one SessionPlayerManager.load writes; a missing key yields
                // null.
                MusicEntity music = extras.getParcelable("uk.co.telnetro.fiveMinYoga.MUSIC_KEY");

                sessionPlayerApi.load(music);

                startForeground(SessionNotificationWrapper.SESSION_NOTIFICATION_ID, notificationWrapper.notification());
            }
            case "uk.co.telnetro.fiveMinYoga.PLAY_PAUSE_SESSION" -> {
                // The toggle follows the player's current state: playing leads to pause, anything
                // else to play.
                if (!sessionPlayerApi.isPlaying()) {
                    sessionPlayerApi.play();
                } else {
                    sessionPlayerApi.pause();
                }
            }
            case "uk.co.telnetro.fiveMinYoga.PLAY_SESSION" -> sessionPlayerApi.play();

            case "uk.co.telnetro.fiveMinYoga.PAUSE_SESSION" -> sessionPlayerApi.pause();

            case "uk.co.telnetro.fiveMinYoga.RELEASE_SESSION" -> releasePlayer();

            // Reached from the notification button, whose intent carries a play/pause key-down.
            case Intent.ACTION_MEDIA_BUTTON -> notificationWrapper.processKeyEvent(intent);

            default -> {
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onLoaded() {
        Logger.i("Service: Player has been loaded");

        notificationWrapper.loadContent();

        updateForegroundState();
    }

    @Override
    public void onReady() {
        Logger.i("Service: Player is ready");

        // Position 0 with STOPPED, so a ready player shows a Play button.
        notificationWrapper.setPlaybackStopped(0);

        updateForegroundState();
    }

    @Override
    public void onPlaybackStarted(long position) {
        Logger.i("Service: Player playback started");

        notificationWrapper.setPlaybackStarted(position);

        updateForegroundState();
    }

    @Override
    public void onPlaybackStopped(long position) {
        Logger.i("Service: Player playback stopped");

        notificationWrapper.setPlaybackStopped(position);

        updateForegroundState();
    }

    /**
     * Reusing the same ID replaces the notification's contents while keeping the service in the
     * foreground.
     */
    private void updateForegroundState() {
        startForeground(SessionNotificationWrapper.SESSION_NOTIFICATION_ID, notificationWrapper.notification());
    }

    /**
     * The foreground notification is refreshed first, then player and media session are released,
     * the notification removed (true), and the service stopped.
     */
    private void releasePlayer() {
        updateForegroundState();
        sessionPlayerApi.release();
        notificationWrapper.destroy();
        stopForeground(true);
        stopSelf();
        Logger.i("SessionPlayer Service has been Released");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.i("SessionPlayer Service was Bounded");
        // Every client receives the same binder instance created in onCreate.
        return sessionBinderApi;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.i("SessionPlayer Service was Un-Bounded");
        return super.onUnbind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task from recents ends playback and the service.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("SessionPlayer Service has been Destroyed");
    }
}
