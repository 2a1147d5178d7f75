/*
 * Base class for the concession activity that injects its fields once a Context is available. The
 * constructor registers a context-available listener that calls inject. inject casts this to the
 * component holder, gets its component, and asks that component to inject the activity.
 */
package uk.co.telnetro.fiveMinYoga.concession;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_ConcessionActivity extends BaseActivity {
  Hilt_ConcessionActivity() {
    _initHiltInternal();
  }

  private boolean injected = false;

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
    // The flag turns every call to inject after the first into a no-op, whether the call comes
    // from the listener or from elsewhere.
    if (!injected) {
      injected = true;
      ((ConcessionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectConcessionActivity(UnsafeCasts.<ConcessionActivity>unsafeCast(this));
    }
  }
}
