/*
 * Registers ConcessionViewModel for Hilt's view model lookup in two parts: BindsModule maps the
 * class's fully qualified name to the instance as a ViewModel, and KeyModule adds that same name
 * to a set of keys.
 */
package uk.co.telnetro.fiveMinYoga.concession;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConcessionViewModel_HiltModules {
  private ConcessionViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel")
    public abstract ViewModel binds(ConcessionViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text matches the StringKey on binds, so the key in the set and the map entry name the
      // same view model.
      return "uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel";
    }
  }
}
