/*
 * Injects ReminderBroadcastReceiver's fields once per receiver instance, from the component
 * reached through the Context, using double-checked locking on the volatile injected flag; the
 * subclass must call super.onReceive before it touches any injected field.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ReminderBroadcastReceiver: injects it from the singleton component on its first
 * broadcast, inside super.onReceive.
 */
abstract class Hilt_ReminderBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Rechecked under the lock so two concurrent first broadcasts inject only once.
        if (!injected) {
          ((ReminderBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReminderBroadcastReceiver(UnsafeCasts.<ReminderBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
