/*
 * Supplies ProViewModel's key string from KeyModule.provide to the graph. One shared factory is
 * created when InstanceHolder is first loaded, on the first create() call, and provide() fails if
 * the module returns null.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check makes a null from the module fail here, where it was produced.
    return Preconditions.checkNotNullFromProvides(ProViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
