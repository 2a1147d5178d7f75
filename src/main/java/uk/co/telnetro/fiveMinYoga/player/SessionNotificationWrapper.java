/*
 * Owns a media session and the ongoing playback notification for a yoga session. The constructor
 * activates the session in STATE_NONE, creates the low-importance channel on Android O and later,
 * and prepares one shared builder whose tap opens SessionActivity. Player events come in through
 * setPlaybackStarted and setPlaybackStopped, which store the state on the session and repost the
 * notification with a single Play or Pause button; notification() hands the same builder's output
 * to startForeground. Media button intents, from the session callback or from the service, are
 * reduced to a key code and sent back to the service as a play/pause command. After destroy the
 * session is null and the methods that need it return early.
 */
package uk.co.telnetro.fiveMinYoga.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.session.SessionActivity;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class SessionNotificationWrapper {
    /**
     * Shared with the service so startForeground and notify replace the same notification instead
     * of posting a second one.
     */
    public final static int SESSION_NOTIFICATION_ID = 34252;
    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder notificationBuilder;
    private final Context context;
    /**
     * Set to null by destroy; attachPlayer, setPlaybackState and buildPlaybackState check for null
     * and do nothing afterwards.
     */
    private MediaSessionCompat mediaSession;
    /**
     * Last state given to the session; buildPlaybackState reads it to choose which action button
     * to show.
     */
    private PlaybackStateCompat currentPlaybackState;

    public SessionNotificationWrapper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        this.mediaSession = new MediaSessionCompat(context, SessionNotificationWrapper.class.getName());
        this.mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(@NonNull final Intent mediaButtonIntent) {
                // Turns a hardware media button press into a play/pause command, then still calls
                // super so the default handling of the event runs too.
                processKeyEvent(mediaButtonIntent);
                return super.onMediaButtonEvent(mediaButtonIntent);
            }
        });
        this.mediaSession.setActive(true);

        // Position 0 and speed 0 in STATE_NONE; setPlaybackState treats STATE_NONE as nothing to
        // post.
        this.currentPlaybackState = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0, 0)
                .build();
        this.mediaSession.setPlaybackState(currentPlaybackState);

        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var importance = NotificationManager.IMPORTANCE_LOW;
            var notificationChannel = new NotificationChannel(
                    "uk.co.telnetro.fiveMinYoga.session.player.channel",
                    context.getString(R.string.session_player_channel),
                    importance
            );
            notificationChannel.setImportance(importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The channel id must match the one created above or the notification is posted to a
        // channel that does not exist.
        this.notificationBuilder =
                new NotificationCompat.Builder(context, "uk.co.telnetro.fiveMinYoga.session.player.channel");
        // Request code 0 keeps this distinct from the button intent, whose request code is the
        // play/pause key code. When AppUtils.isSApi() holds the intent is immutable; otherwise
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
        var contentPendingIntent = PendingIntent.getActivity(
                context,
                0,
                buildMusicIntent(context),
                AppUtils.isSApi() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        notificationBuilder
                .setContentIntent(contentPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(ContextCompat.getColor(context, R.color.accent));

        updateIcon();

        // Ongoing, so the user cannot swipe the notification away while the session runs.
        notificationBuilder.setOngoing(true);
    }

    /**
     * MediaSessionConnector keeps the session's state in step with the player and routes the
     * session's transport controls to it; only play, pause and their toggle are enabled.
     */
    public void attachPlayer(ExoPlayer player) {
        if (mediaSession == null) return;

        var mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setPlayer(player);
        mediaSessionConnector.setEnabledPlaybackActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PAUSE
        );
    }

    /**
     * Only the first key-down of a press is used, so holding a button (repeat count above 0) or
     * releasing it toggles nothing. Headset hook and media play/pause both map to the same toggle;
     * every other key is ignored.
     */
    public void processKeyEvent(Intent intent) {
        var keyCode = getKeyCode(intent);
        if (keyCode == -1) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            SessionPlayerManager.playPause(context);
        }
    }

    public void loadContent() {
        // Sets title to the app name, clears the text and replaces the accent colour from the
        // constructor; nothing is posted until notification() or a playback update builds the
        // builder.
        updateContent(context.getString(R.string.app_name), null, ContextCompat.getColor(context, R.color.main_background));
    }

    /**
     * Builds from the shared builder, so the result carries whatever title, colour and action the
     * last update left.
     */
    public Notification notification() {
        updateIcon();
        return notificationBuilder.build();
    }

    /**
     * Advertises only ACTION_PAUSE at speed 1, so the notification built from it shows a Pause
     * button.
     */
    public void setPlaybackStarted(long currentPosition) {
        var currentPlaybackState = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PAUSE
                )
                .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        currentPosition,
                        1f
                )
                .build();

        setPlaybackState(currentPlaybackState);
    }

    /**
     * STOPPED with ACTION_PLAY is used both for a pause and for a freshly ready player, and yields
     * a Play button.
     */
    public void setPlaybackStopped(long currentPosition) {
        var currentPlaybackState = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY
                )
                .setState(
                        PlaybackStateCompat.STATE_STOPPED,
                        currentPosition,
                        1f
                )
                .build();

        setPlaybackState(currentPlaybackState);
    }

    /**
     * Safe to call twice: the null check skips a second release.
     */
    public void destroy() {
        if (mediaSession != null) {
            mediaSession.release();
        }
        mediaSession = null;
    }


    /**
     * CLEAR_TOP with SINGLE_TOP makes a tap return to an existing SessionActivity on top of its
     * task (delivered to onNewIntent) rather than stacking a new one; NEW_TASK lets the start come
     * from a non-activity context.
     */
    private Intent buildMusicIntent(
            Context applicationContext
    ) {
        var activityIntent = new Intent(applicationContext, SessionActivity.class);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return activityIntent;
    }

    /**
     * Returns -1 when the intent has no key event extra or the event is not a first key-down.
     */
    private static int getKeyCode(Intent intent) {
        if (!intent.hasExtra(Intent.EXTRA_KEY_EVENT))
            return -1;

        var event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        var keyCode = event.getKeyCode();

        if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            return keyCode;
        } else {
            return -1;
        }
    }

    private void updateContent(String title, String content, int notificationColor) {
        updateIcon();
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setColor(notificationColor);
    }

    /**
     * One intent serves both the Play and the Pause button: it reaches SessionPlayerService as
     * ACTION_MEDIA_BUTTON, which calls processKeyEvent, which sends PLAY_PAUSE, and the service
     * decides by isPlaying.
     */
    private PendingIntent getButtonIntent() {
        var buttonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        buttonIntent.setComponent(new ComponentName(context, SessionPlayerService.class));
        buttonIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));

        var flag = 0;
        if (AppUtils.isSApi()) flag = PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getService(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, buttonIntent, flag);
    }

    @Nullable
    private NotificationCompat.Builder buildPlaybackState() {
        // Returns null once the session has been released.
        if (mediaSession == null) return null;

        var playbackState = currentPlaybackState.getState();

        Logger.i("Build playback state: %s", currentPlaybackState.toString());

        // Clears the previous button so exactly one of Play or Pause remains after a state change.
        notificationBuilder.mActions.clear();

        if (playbackState == PlaybackStateCompat.STATE_STOPPED)
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_play_notification, "Play", getButtonIntent()));

        if (playbackState == PlaybackStateCompat.STATE_PLAYING)
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_pause_notification, "Pause", getButtonIntent()));

        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken());

        // Index 0 is the single button added above, so it also shows in the collapsed media view.
        style.setShowActionsInCompactView(0);

        notificationBuilder.setStyle(style);
        notificationBuilder.setOngoing(true);

        return notificationBuilder;
    }

    private void updateIcon() {
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
    }

    /**
     * Only after destroy is the state dropped. Any state other than NONE reposts; for example
     * setPlaybackStopped(0) stores STOPPED, adds the Play button and notifies under
     * SESSION_NOTIFICATION_ID.
     */
    private void setPlaybackState(PlaybackStateCompat state) {
        if (mediaSession == null) return;

        currentPlaybackState = state;
        mediaSession.setPlaybackState(state);

        if (currentPlaybackState.getState() != PlaybackStateCompat.STATE_NONE) {
            var notification = buildPlaybackState();
            if (notification != null) {
                notificationManager.notify(SESSION_NOTIFICATION_ID, notification.build());
            }
        }

        Logger.i("Playback state updated. State: %s", state.toString());
    }
}
