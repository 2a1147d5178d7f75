/*
 * Injects dependencies into CancelActivity as soon as a Context is available. The constructor
 * registers a listener, the listener calls inject, and inject casts the activity to
 * GeneratedComponentManagerHolder to get the component that holds the CancelActivity injector.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_CancelActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CancelActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CancelActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The injected flag turns any second call into a no-op, whether it comes from the listener or
    // a subclass, so fields are set only once per instance.
    if (injected) {
      return;
    }
    injected = true;
    ((CancelActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCancelActivity(UnsafeCasts.<CancelActivity>unsafeCast(this));
  }
}
