/*
 * Injects this activity's dependencies exactly once. The constructor registers a listener that
 * runs when the activity's context becomes available. That listener calls inject(), which passes
 * this activity to the component's MenuActivity injector.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_MenuActivity extends BaseActivity {
  /**
   * Set before the injector call, so any later call to inject(), from the listener or elsewhere,
   * does nothing.
   */
  private boolean injected = false;

  class InjectOnContextAvailable implements OnContextAvailableListener {
    InjectOnContextAvailable() {
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
      Hilt_MenuActivity.this.inject();
    }
  }

  Hilt_MenuActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new InjectOnContextAvailable());
  }

  @Override // uk.co.telnetro.fiveMinYoga.base.BaseActivity
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((MenuActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMenuActivity((MenuActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
