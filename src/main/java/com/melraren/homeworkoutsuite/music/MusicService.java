/*
 * Plays the saved tracks as a foreground service, with a notification that offers play/pause, next
 * and close. Intent actions arrive in onStartCommand and become Handler messages, which
 * handleMessage runs on the looper of the thread that sent the first one. Starting loads the list
 * from the provider. onQueryData then either stops the service when the list is empty, or posts
 * the notification and plays a random track. Each finished track leads to the next one after one
 * second, and a Foreground listener pauses and resumes playback as the app leaves and returns to
 * the foreground.
 */
package com.melraren.homeworkoutsuite.music;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.model.Music;
import com.melraren.homeworkoutsuite.provider.ProviderRequestHelper;
import com.melraren.homeworkoutsuite.utils.Preference;
import com.sjl.foreground.Foreground;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Intended as a foreground service for music.
 */
public class MusicService extends Service
    implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, ProviderRequestHelper.MusicCallback, Handler.Callback {

  private MediaPlayer musicPlayer;
  private List<Music> musicList       = new ArrayList<>();
  /**
   * Index into musicList of the current track; startMedia sets it to a random index or to the next
   * one.
   */
  private int currentMusicPosition    = 0;
  /**
   * Guards against repeated START_MUSIC intents: only the first one triggers a load on this
   * instance.
   */
  private AtomicBoolean isAlreadyInUse = new AtomicBoolean(false);

  private NotificationCompat.Builder notificationBuilder;
  private NotificationManager notificationManager;
  private Handler uiHandler;
  private NotificationCompat.Action playPauseAction;
  private Foreground.Binding stateListenerBinder;

  /**
   * Both callbacks check the preference, so when music is off, changes in app visibility leave the
   * player alone.
   */
  private Foreground.Listener foregroundListener = new Foreground.Listener() {
    @Override
    public void onBecameForeground() {
      if (Preference.getMusicEnabled()) {
        resumeMusic();
      }
    }

    @Override
    public void onBecameBackground() {
      if (Preference.getMusicEnabled()) {
        pauseMusic();
      }

    }
  };

  @Override
  public IBinder onBind(final Intent intent) {
    // Returning null means clients can only start this service, not bind to it.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate() {
    super.onCreate();
    // The binding is kept so that onDestroy can remove the listener again.
    stateListenerBinder = Foreground.get().addListener(foregroundListener);
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // Built once and shared. updateNotificationState later edits its icon, title and intent in
    // place to switch between pause and resume.
    playPauseAction = new NotificationCompat.Action(R.drawable.notification_pause_icon,
        getString(R.string.music_pause),
        MusicUtils.generateWithAction(MusicUtils.ACTION.PAUSE_MUSIC,
            getApplicationContext(),
            MusicUtils.REQUEST.CODE_PLAY_PAUSE));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onQueryData(final List<Music> list) {
    musicList.clear();
    musicList.addAll(list);
    // An empty list stops the service at once, so the random pick in startMedia is only requested
    // when there is at least one track.
    if (musicList.isEmpty()) {
      stopMusicService();
    } else {
      // The foreground notification is posted before playback is requested.
      prepareNotification();
      sendAudioMessage(MusicUtils.Audio.START_AUDIO, MusicState.RANDOM);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDataInsert(final Music music) {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean handleMessage(final Message message) {
    switch (message.what) {
      case MusicUtils.Audio.START_AUDIO:
        // A START_AUDIO without a MusicState is ignored, because the state decides how the next
        // index is chosen.
        if (message.obj != null) {
          //recycling the enum, so can be used as a message indication
          startMedia((MusicState) message.obj);
        }
        break;
      case MusicUtils.Audio.STOP_AUDIO:
        releaseMusic();
        break;
      case MusicUtils.Audio.PAUSE_AUDIO:
        pauseMusic();
        break;
      case MusicUtils.Audio.RESUME_AUDIO:
        resumeMusic();
        break;
      case MusicUtils.Audio.PREPARE_AUDIO:
        prepareData();
        break;
    }
    return false;
  }

  private enum MusicState {
    NEXT,
    RANDOM
  }

  /**
   * Shortcut for commands that carry no MusicState.
   */
  private void sendAudioMessage(final int action) {
    sendAudioMessage(action, null);
  }

  private void sendAudioMessage(final int action, final MusicState musicState) {
    initWorkerIfNeed();
    // Pending messages with the same code are dropped first, so rapid repeated commands, such as
    // several taps on Next, collapse into the latest one.
    uiHandler.removeMessages(action);
    uiHandler.sendMessage(uiHandler.obtainMessage(action, musicState));
  }

  private void initWorkerIfNeed() {
    if (uiHandler == null) {
      // Bound to the calling thread's looper. The service lifecycle callbacks that reach this run
      // on the main thread, so the messages are handled there.
      uiHandler = new Handler(Looper.myLooper(), this);
    }
  }

  private void prepareNotification() {
    final Bitmap icon =
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_icon);
    // buildFake uses the same channel id, so the real and the placeholder notification go to one
    // channel.
    notificationBuilder =
        new NotificationCompat.Builder(this, "uk.co.telnetro.fiveMinYoga.music.channel");
    notificationBuilder.setContentTitle(getString(R.string.music_notification_title))
        .setTicker(getString(R.string.music_notification_title))
        .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setOngoing(true)
        .addAction(playPauseAction)
        .addAction(R.drawable.notification_next_icon, getString(R.string.music_next),
            MusicUtils.generateWithAction(MusicUtils.ACTION.NEXT_ACTION,
                getApplicationContext(),
                MusicUtils.REQUEST.CODE_NEXT))
        .addAction(R.drawable.notification_close_icon, getString(R.string.music_dismiss),
            MusicUtils.generateWithAction(MusicUtils.ACTION.STOP_MUSIC,
                getApplicationContext(),
                MusicUtils.REQUEST.CODE_CLOSE));
    // updateNotification, updateNotificationState and the placeholder use the same id, so later
    // calls replace this notification instead of adding another.
    startForeground(MusicUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, notificationBuilder.build());
  }

  /**
   * The player itself is released when the queued STOP_AUDIO message runs; releaseMusicPlayer only
   * leaves the foreground and stops the service.
   */
  private void stopMusicService() {
    sendAudioMessage(MusicUtils.Audio.STOP_AUDIO);
    releaseMusicPlayer();
  }

  private void prepareData() {
    // The first call creates and wires the player; later loads only reset it, which keeps its
    // listeners and wake mode.
    if (musicPlayer == null) {
      musicPlayer = new MediaPlayer();
      musicPlayer.setOnPreparedListener(this);
      musicPlayer.setOnCompletionListener(this);
      musicPlayer.setOnErrorListener(this);
      // A partial wake lock keeps the CPU running during playback while the screen is off.
      musicPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    } else {
      musicPlayer.reset();
    }
    // Playback starts from onQueryData once the list arrives.
    ProviderRequestHelper.loadMusic(this, getContentResolver());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDestroy() {
    if (isAlreadyInUse != null) {
      isAlreadyInUse.compareAndSet(true, false);
    }
    if (stateListenerBinder != null) {
      stateListenerBinder.unbind();
    }
    // Queues the release of the player on the handler, as stopMusicService does.
    sendAudioMessage(MusicUtils.Audio.STOP_AUDIO);
    super.onDestroy();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    if (intent == null) {
      // A null intent, which is how a START_STICKY restart arrives, starts nothing, and the
      // service asks not to be restarted again.
      return START_NOT_STICKY;
    }
    String action = intent.getAction();
    if (action != null) {
      switch (action) {
        case MusicUtils.ACTION.START_MUSIC:
          //start the music if not playing yet
          if (!isAlreadyInUse.get()) {
            // Set before the message is sent, so a second START_MUSIC that arrives before the load
            // finishes is ignored.
            isAlreadyInUse.set(true);
            //prepare the data
            sendAudioMessage(MusicUtils.Audio.PREPARE_AUDIO);
          }
          break;
        case MusicUtils.ACTION.STOP_MUSIC:
          stopMusicService();
          break;
        case MusicUtils.ACTION.NEXT_ACTION:
          // Next moves to the following index and wraps to 0 after the last track.
          sendAudioMessage(MusicUtils.Audio.START_AUDIO, MusicState.NEXT);
          break;
        case MusicUtils.ACTION.PAUSE_MUSIC:
          sendAudioMessage(MusicUtils.Audio.PAUSE_AUDIO);
          break;
        case MusicUtils.ACTION.RESUME_MUSIC:
          sendAudioMessage(MusicUtils.Audio.RESUME_AUDIO);
          break;
      }
    }
    // START_STICKY asks the system to recreate the service if it is killed; that restart brings
    // the null intent handled above.
    return START_STICKY;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCompletion(final MediaPlayer mediaPlayer) {
    // The new Handler uses the current thread's looper. The one-second delay leaves a short gap
    // between tracks, and startMedia resets the player before it loads the next one.
    new Handler().postDelayed(() -> {
      startMedia(MusicState.NEXT);
    }, MusicUtils.ONE_SECOND_DELAY);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPrepared(final MediaPlayer mediaPlayer) {
    // Playback begins only when the asynchronous preparation that prepareAsync started in
    // startMedia has finished.
    mediaPlayer.start();
  }

  private void updateNotification(final String text) {
    // No builder exists until prepareNotification has run, so text updates before that are
    // skipped.
    if (notificationManager == null || notificationBuilder == null) {
      return;
    }
    notificationBuilder.setContentText(text);
    notificationManager.notify(MusicUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, notificationBuilder.build());
  }

  private void startMedia(final MusicState musicState) {
    if (musicPlayer == null) {
      showError();
      return;
    }
    // reset returns the player to its idle state, which setDataSource requires before it can be
    // called again.
    musicPlayer.reset();
    switch (musicState) {
      case NEXT:
        // For example, with 3 tracks at index 2, generateNext wraps to 0.
        currentMusicPosition = MusicUtils.generateNext(currentMusicPosition, musicList.size());
        break;
      case RANDOM:
        // nextInt returns a value from 0 to size-1, for example 0, 1 or 2 for three tracks.
        currentMusicPosition = new Random().nextInt(musicList.size());
        break;
    }
    final Music music = musicList.get(currentMusicPosition);
    try {
      // The stored URI string is trimmed before it is parsed.
      musicPlayer.setDataSource(getApplicationContext(), Uri.parse(music.getUri().trim()));
      musicPlayer.prepareAsync();
      // The notification shows the track name as soon as preparation starts, before the sound
      // begins.
      updateNotification(music.getName());
    } catch (IOException e) {
      showError();
    }

  }

  private void showError() {
    final Toast errorToast = Toast.makeText(getApplicationContext(),
        getString(R.string.audio_error),
        Toast.LENGTH_SHORT);
    errorToast.show();
    // Any failure to start a track leaves the foreground and stops the whole service instead of
    // skipping to another track.
    releaseMusicPlayer();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
    // Returning false makes MediaPlayer call onCompletion, so a failed track is followed by the
    // next one after the delay.
    return false;
  }

  private void releaseMusic() {
    if (musicPlayer != null) {
      // The player is stopped only while playing, but it is released in either case. The field is
      // then nulled, so startMedia and the pause and resume paths see no player.
      if (musicPlayer.isPlaying()) {
        musicPlayer.stop();
      }
      musicPlayer.release();
      musicPlayer = null;
    }
  }

  private void pauseMusic() {
    // Only a playing player is paused, so repeated background events have no effect.
    if (musicPlayer != null && musicPlayer.isPlaying()) {
      musicPlayer.pause();
      updateNotificationState();
    }
  }

  private void updateNotificationState() {
    if (notificationManager == null || notificationBuilder == null) {
      return;
    }
    // Read after the pause or start, so the button offers the opposite action: pause while
    // playing, play while paused.
    final int iconRes = musicPlayer.isPlaying() ? R.drawable.notification_pause_icon
        : R.drawable.notification_play_icon;
    final String title =
        getString(musicPlayer.isPlaying() ? R.string.music_pause : R.string.music_play);
    final String action = musicPlayer.isPlaying() ? MusicUtils.ACTION.PAUSE_MUSIC : MusicUtils.ACTION.RESUME_MUSIC;
    // Same request code, but the action differs, so the button sends RESUME_MUSIC after a pause
    // and PAUSE_MUSIC after a resume.
    playPauseAction.actionIntent =
        MusicUtils.generateWithAction(action, getApplicationContext(), MusicUtils.REQUEST.CODE_PLAY_PAUSE);
    playPauseAction.icon = iconRes;
    playPauseAction.title = title;
    notificationBuilder.addAction(playPauseAction);
    notificationManager.notify(MusicUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, notificationBuilder.build());
  }

  private void resumeMusic() {
    // Starts only an existing player that is not playing; with no player nothing happens.
    if (musicPlayer != null && !musicPlayer.isPlaying()) {
      musicPlayer.start();
      updateNotificationState();
    }
  }

  private void releaseMusicPlayer() {

    fakeStartForeground();
    // Passing true also removes the notification, whether it is the real one or the placeholder
    // posted just before.
    stopForeground(true);
    stopSelf();
  }

  /**
   * Fake foreground service to kill it quickly. In case startForeground is not called after system has requested to start the service
   */
  private void fakeStartForeground() {
    if (!MusicUtils.is26AndOver()) {
      return;
    }
    startForeground(MusicUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, buildFake());
  }

  private Notification buildFake() {
    final NotificationCompat.Builder builder =
        new NotificationCompat.Builder(this, "uk.co.telnetro.fiveMinYoga.music.channel");
    // A single space for both title and text gives a blank placeholder notification.
    builder.setContentTitle(" ");
    builder.setContentText(" ");
    return builder.build();
  }
}
