/*
 * Implemented by the client that owns a connection: it supplies the context to bind from and
 * receives the connect and disconnect notices.
 */
package uk.co.telnetro.fiveMinYoga.player.connect;

import android.content.Context;

import uk.co.telnetro.fiveMinYoga.player.binder.SessionBinderApi;

public interface SessionPlayerProvider {
    Context getConnectionContext();
    SessionBinderApi getSessionBinderApi();
    void onConnected();
    void onDisconnected();
}
