/*
 * Binder handed to clients of the service: it exposes player state queries, receives player
 * callbacks and lets one listener be attached.
 */
package uk.co.telnetro.fiveMinYoga.player.binder;

import android.os.IBinder;

import uk.co.telnetro.fiveMinYoga.player.callback.SessionPlayerCallback;

public interface SessionBinderApi extends IBinder, SessionPlayerCallback {
    boolean isLoaded();
    boolean isReady();
    boolean isPlaying();

    void bindListener(SessionPlayerCallback playerCallback);
}
