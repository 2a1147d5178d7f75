/*
 * Base for OnboardActivity that performs its dependency injection. The constructor registers a
 * context-available listener, and that listener calls inject once the activity receives its
 * context, early in onCreate. The injected flag makes later calls do nothing.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_OnboardActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OnboardActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Guards against a second injection if inject is called again after the listener has run.
    if (!injected) {
      injected = true;
      ((OnboardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectOnboardActivity((OnboardActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
