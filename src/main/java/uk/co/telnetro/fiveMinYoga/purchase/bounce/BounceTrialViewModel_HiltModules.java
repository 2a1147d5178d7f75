/*
 * Registers BounceTrialViewModel with Hilt's view model support through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a set of strings. BindsModule maps that same
 * name, as a map key, to the instance typed as ViewModel.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This class simply assists in creating the module for the @HiltViewModel BounceTrialViewModel.
 */
public final class BounceTrialViewModel_HiltModules {
  /**
   * Private constructors keep these holder classes from being instantiated; only their static or
   * abstract members are used.
   */
  private BounceTrialViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel")
    public abstract ViewModel binds(BounceTrialViewModel vm);
  }
}
