/*
 * Registers AccountViewModel for Hilt under its fully qualified class name. KeyModule adds that
 * name to a String set, and BindsModule puts the view model into a ViewModel map under the same
 * key, so the two strings must stay identical.
 */
package uk.co.telnetro.fiveMinYoga.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules only; the private constructor prevents instances.
 */
public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uk.co.telnetro.fiveMinYoga.account.AccountViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
