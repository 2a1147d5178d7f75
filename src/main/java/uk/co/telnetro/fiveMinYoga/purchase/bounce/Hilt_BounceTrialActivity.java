/*
 * Base class for BounceTrialActivity that performs member injection once the activity's context
 * becomes available.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_BounceTrialActivity extends BaseActivity {

  private boolean injected = false;
  Hilt_BounceTrialActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
      // The listener is added in the constructor, but inject() runs only when the
      // context-available callback fires, not while the object is being constructed.
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  protected void inject() {
    // The injected flag makes repeated calls harmless, so members are injected at most once. The
    // cast needs this object to implement GeneratedComponentManagerHolder at runtime; otherwise it
    // throws ClassCastException.
    if (!injected) {
      injected = true;
      ((BounceTrialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBounceTrialActivity(UnsafeCasts.<BounceTrialActivity>unsafeCast(this));
    }
  }
}
