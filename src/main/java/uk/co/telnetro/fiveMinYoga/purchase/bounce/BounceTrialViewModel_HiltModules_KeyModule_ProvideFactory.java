/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * held in a nested holder class, which the JVM initialises on first use. provide() wraps the key
 * in Preconditions.checkNotNullFromProvides, which throws if the module method returns null.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BounceTrialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BounceTrialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BounceTrialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BounceTrialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BounceTrialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
