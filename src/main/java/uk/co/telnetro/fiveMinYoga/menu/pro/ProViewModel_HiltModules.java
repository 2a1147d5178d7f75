/*
 * Registers ProViewModel for Hilt view-model lookup. BindsModule puts it into a ViewModel map
 * under its class-name key, and KeyModule adds the same name to a set of keys, so the two strings
 * must match exactly.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProViewModel_HiltModules {
  private ProViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel")
    public abstract ViewModel binds(ProViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // The interned string is the same literal used as the map key above.
      return "uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel".intern();
    }
  }
}
