/*
 * Registers PurchaseViewModel with Hilt's view-model lookup. KeyModule adds the class name to a
 * set of known keys, and BindsModule maps that same name to the PurchaseViewModel instance,
 * exposed as a ViewModel.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseViewModel_HiltModules {
  private PurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey in BindsModule so that the key set and the map agree.
      return "uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel")
    public abstract ViewModel binds(PurchaseViewModel vm);
  }
}
