/*
 * Registers SessionViewModel for Hilt's view model lookup. BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings. Both use an identical key string, so the entries refer to the same view model.
 */
package uk.co.telnetro.fiveMinYoga.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionViewModel_HiltModules {
  /**
   * Private so the holder itself is never created; only its nested modules are used.
   */
  private SessionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.session.SessionViewModel")
    public abstract ViewModel binds(SessionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uk.co.telnetro.fiveMinYoga.session.SessionViewModel";
    }
  }
}
