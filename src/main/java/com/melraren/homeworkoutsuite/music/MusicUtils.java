/*
 * Holds the constants shared by MusicService and its callers: intent action strings, handler
 * message codes, PendingIntent request codes and the notification id. It also builds the intents
 * that start the service from the UI or from notification buttons. In addition, it checks
 * read-storage permission and computes wrap-around track indexes.
 */
package com.melraren.homeworkoutsuite.music;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Utils for {@link MusicService}.
 */
public class MusicUtils {

  /**
   * Delay in milliseconds before the next track starts after one finishes.
   */
  static final long ONE_SECOND_DELAY      = 1000L;
  /**
   * MusicFragment and requestPermission both use this code, so either request reaches
   * onRequestPermissionsResult under it.
   */
  public static final int PERMISSION_REQUEST_READ = 21;

  /**
   * Physical commands with ids
   */
  interface REQUEST {
    /**
     * Each notification button uses its own code.
     */
    int CODE_PLAY_PAUSE = 25;
    int CODE_CLOSE      = 26;
    int CODE_NEXT       = 23;
  }

  /**
   * UI commands for {@link MusicService}.
   */
  public interface ACTION {
    /**
     * Intent actions matched in MusicService.onStartCommand; the values must stay distinct.
     */
    String STOP_MUSIC   = "yogaaction.stop";
    String START_MUSIC  = "yogaaction.start";
    String NEXT_ACTION  = "yogaaction.next";
    String PREV_ACTION  = "yogaaction.prev";
    String PAUSE_MUSIC  = "yogaaction.pause";
    String RESUME_MUSIC = "yogaaction.resume";
  }

  /**
   * Commands with valid ids.
   */
  interface Audio {
    /**
     * Message codes switched on in MusicService.handleMessage. They must stay distinct, because
     * sendAudioMessage removes pending messages by code.
     */
    int START_AUDIO   = 1;
    int STOP_AUDIO    = 2;
    int PAUSE_AUDIO   = 4;
    int RESUME_AUDIO  = 3;
    int PREPARE_AUDIO = 5;
  }

  /**
   * Service notification id, used for foreground service.
   */
  interface NOTIFICATION_ID {
    int FOREGROUND_SERVICE = 222;
  }

  /**
   * API 26 and later require startForegroundService and a foreground notification.
   */
  static boolean is26AndOver() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /**
   * Make the communication between UI (activity) and service class
   */
  public static void sendMusicServiceCommand(final FragmentActivity activity, final String action) {
    // Only START_MUSIC needs read permission. When the permission is missing, it is requested and
    // the service is not started on this call.
    if (action.equals(ACTION.START_MUSIC)) {
      if (!allowReadPermissions(activity)) {
        requestPermission(activity);
        return;
      }
    }
    final Intent musicServiceIntent = new Intent(activity, MusicService.class);
    musicServiceIntent.setAction(action);
    if (is26AndOver()) {
      // On API 26 and later the service must then call startForeground, which MusicService does in
      // prepareNotification or fakeStartForeground.
      activity.startForegroundService(musicServiceIntent);
    } else {
      activity.startService(musicServiceIntent);
    }
  }

  static PendingIntent generateWithAction(final String action, final Context context,
      final int requestCode) {
    final Intent serviceIntent = new Intent(context, MusicService.class);
    serviceIntent.setAction(action);
    // The request code and the action together identify this PendingIntent, so each notification
    // button gets its own.
    return PendingIntent.getService(context, requestCode, serviceIntent, 0);
  }

  public static boolean allowReadPermissions(final Context context) {
    // Below API 23 permissions are granted at install, so the check is skipped and the method
    // returns true.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private static void requestPermission(final FragmentActivity activity) {
    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          PERMISSION_REQUEST_READ);
  }

  static int generateNext(final int currentPosition, final int size) {
    // Wraps forward: with size 3, 0 gives 1, 1 gives 2, and 2 gives 0.
    return currentPosition < size - 1 ? currentPosition + 1 : 0;
  }

  static int generatePrev(final int currentPosition, final int size) {
    // Wraps backward: with size 3, 0 gives 2 and 2 gives 1.
    return currentPosition > 0 ? currentPosition - 1 : size - 1;
  }
}
