/*
 * Binds a client context to SessionPlayerService and keeps the binder it returns. The base context
 * comes from the provider. connect starts a bind that creates the service if needed, the
 * ServiceConnection stores the binder and notifies the provider, and disconnect unbinds.
 * getSessionPlayerApi returns null until the provider's onConnected has been called.
 */
package uk.co.telnetro.fiveMinYoga.player.connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import uk.co.telnetro.fiveMinYoga.player.SessionPlayerService;
import uk.co.telnetro.fiveMinYoga.player.binder.SessionBinderApi;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class SessionPlayerConnection extends ContextWrapper {
    private boolean isBound;
    private SessionBinderApi sessionPlayerBinder;
    private SessionPlayerProvider connectionProvider;

    private final ServiceConnection musicServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            isBound = true;
            // The cast expects the service to return a binder that implements SessionBinderApi;
            // any other binder throws ClassCastException.
            sessionPlayerBinder = (SessionBinderApi) iBinder;
            if (connectionProvider != null) {
                connectionProvider.onConnected();
            } else {
                Logger.e("Connection established but provider is null.");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this only when the service's process is lost, not after unbindService.
            // The provider is cleared here, so if the system later reconnects, onServiceConnected
            // finds no provider and only logs an error.
            connectionProvider.onDisconnected();
            isBound = false;
            sessionPlayerBinder = null;
            connectionProvider = null;
        }
    };

    public SessionPlayerConnection(SessionPlayerProvider connectionProvider) {
        super(connectionProvider.getConnectionContext());
        this.connectionProvider = connectionProvider;
    }

    public void connect() {
        Intent intent = new Intent(this, SessionPlayerService.class);
        bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void disconnect() {
        // Unbinding is skipped until onServiceConnected has set isBound.
        if (isBound) {
            unbindService(musicServiceConnection);
        } else {
            Logger.i("Disconnect called on unbound service.");
        }
    }

    public SessionBinderApi getSessionPlayerApi() {
        return sessionPlayerBinder;
    }

    public boolean isConnectionAvailable() {
        return isBound && sessionPlayerBinder != null;
    }
}
