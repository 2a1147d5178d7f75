/*
 * Supplies KeyModule's key string. A single shared factory instance is created lazily through a
 * holder class, and provide rejects a null key.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OnboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder only on the first create call, and only once, which makes the
   * shared instance lazy.
   */
  private static final class InstanceHolder {
    private static final OnboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
