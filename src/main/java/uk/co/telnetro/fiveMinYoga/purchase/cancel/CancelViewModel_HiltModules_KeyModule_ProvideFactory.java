/*
 * Hands the CancelViewModel key string to Dagger through the Factory interface. Each call to get
 * or provide goes to KeyModule.provide, and one shared factory instance serves all callers.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(CancelViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, which builds the singleton lazily
   * and thread-safely through JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final CancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
