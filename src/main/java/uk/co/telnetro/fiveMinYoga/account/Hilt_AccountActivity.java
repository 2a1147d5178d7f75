/*
 * Base class for AccountActivity that performs field injection once the activity's context becomes
 * available. The constructor registers the listener, and inject() uses the injected flag so that
 * repeated calls, whether from the listener or from BaseActivity, inject only once. The component
 * is reached by casting the activity to GeneratedComponentManagerHolder, so the concrete activity
 * must implement it.
 */
package uk.co.telnetro.fiveMinYoga.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;

abstract class Hilt_AccountActivity extends BaseActivity {
  /**
   * Set before injecting, so a repeated call during injection returns without injecting again.
   */
  private boolean injected = false;

  Hilt_AccountActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is added in the constructor so that it is in place before the context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAccountActivity(UnsafeCasts.<AccountActivity>unsafeCast(this));
    }
  }
}
