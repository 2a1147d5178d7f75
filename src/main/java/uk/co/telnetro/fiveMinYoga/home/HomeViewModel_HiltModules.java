/*
 * Registers HomeViewModel with Hilt under its fully qualified class name. KeyModule adds that name
 * to a set of keys, and BindsModule maps the same string to the HomeViewModel instance as a
 * ViewModel, so both strings must match exactly.
 */
package uk.co.telnetro.fiveMinYoga.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uk.co.telnetro.fiveMinYoga.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
