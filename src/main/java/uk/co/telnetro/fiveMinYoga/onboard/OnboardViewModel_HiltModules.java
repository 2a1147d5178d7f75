/*
 * Registers OnboardViewModel with Hilt's view-model lookup. KeyModule adds the class-name string
 * to a set of keys, and BindsModule puts the instance into a ViewModel map under the same string.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardViewModel_HiltModules {
  private OnboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds below, so that the key set and the map entry refer to
      // the same view model.
      return "uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel")
    public abstract ViewModel binds(OnboardViewModel vm);
  }
}
