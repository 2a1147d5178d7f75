/*
 * Dagger factory for KeyModule's class-name string. create returns one shared instance, which the
 * holder class builds lazily on first use, and provide rejects a null result from
 * KeyModule.provide.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaywallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaywallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaywallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaywallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
