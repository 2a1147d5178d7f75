/*
 * Injects HomeActivity's dependencies once the activity's context becomes available. It registers
 * a context listener in the constructor, and that listener asks the generated component held by
 * the activity for its injector.
 */
package uk.co.telnetro.fiveMinYoga.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_HomeActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_HomeActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes injection run once even if inject is reached again, for example through the
    // overriding hook.
    if (!injected) {
      injected = true;
      HomeActivity_GeneratedInjector injector = ((HomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
      injector.injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
    }
  }
}
