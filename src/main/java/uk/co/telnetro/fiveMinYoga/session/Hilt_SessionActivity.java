/*
 * Base for SessionActivity that fills its injected fields once the activity has a context. The
 * constructor registers a context-available listener that calls inject. inject gets the component
 * through GeneratedComponentManagerHolder, casts it to SessionActivity_GeneratedInjector and
 * passes in this instance.
 */
package uk.co.telnetro.fiveMinYoga.session;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_SessionActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SessionActivity() {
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
    // The flag limits injection to a single run, even if inject is called again later.
    if (!injected) {
      injected = true;
      SessionActivity_GeneratedInjector _generatedComponent = (SessionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent();
      _generatedComponent.injectSessionActivity(UnsafeCasts.<SessionActivity>unsafeCast(this));
    }
  }
}
