/*
 * Registers CancelViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the instance into a string-keyed map of ViewModel, and KeyModule adds the same
 * string to a set of keys, so the two literals must stay identical.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelViewModel_HiltModules {
  private CancelViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel")
    public abstract ViewModel binds(CancelViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key in the set will not find the map
      // entry.
      return "uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel";
    }
  }
}
