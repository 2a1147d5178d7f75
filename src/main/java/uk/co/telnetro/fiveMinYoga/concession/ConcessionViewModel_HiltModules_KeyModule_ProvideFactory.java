/*
 * Exposes KeyModule.provide as a Dagger Factory of String. A single shared instance lives in a
 * holder class, and both get and the static provide return the view model's key name after
 * Dagger's not-null check for provides methods.
 */
package uk.co.telnetro.fiveMinYoga.concession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConcessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConcessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConcessionViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE once, when this holder class is first used, which happens on the
  // first call to create.
  private static final class InstanceHolder {
    private static final ConcessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConcessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
