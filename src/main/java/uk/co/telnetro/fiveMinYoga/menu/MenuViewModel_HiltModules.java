/*
 * Registers MenuViewModel for Hilt view model lookup. BindsModule binds it into a map of ViewModel
 * keyed by its class name, and KeyModule adds the same name to a set of strings.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.menu.MenuViewModel")
    public abstract ViewModel binds(MenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the StringKey in BindsModule for the two entries to refer to the same view
      // model.
      return "uk.co.telnetro.fiveMinYoga.menu.MenuViewModel";
    }
  }
}
