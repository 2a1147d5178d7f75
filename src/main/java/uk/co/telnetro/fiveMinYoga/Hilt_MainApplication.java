/*
 * The component is reached only through componentManager(), whose supplier lambda passes this
 * application into ApplicationContextModule. hiltInternalInject casts that component to
 * MainApplication_GeneratedInjector and hands it this object, cast to MainApplication, to fill in
 * the injected fields.
 */
package uk.co.telnetro.fiveMinYoga;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MainApplication: owns the singleton component, built on first use with this
 * application as its context, and injects the application before its own onCreate runs.
 */
abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards field injection so it runs once per application object, however many times
   * hiltInternalInject is called.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMainApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate, so the injected fields are already set for any onCreate
    // work that follows it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is raised before the injection call, so if injection throws, a later call does
      // not retry it.
      injected = true;
      ((MainApplication_GeneratedInjector) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
  }
}
