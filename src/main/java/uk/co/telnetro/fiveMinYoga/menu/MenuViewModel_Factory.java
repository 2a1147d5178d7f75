/*
 * Dagger factory for MenuViewModel. It keeps one Provider per constructor dependency. Each get()
 * asks every provider for an instance and passes them to the constructor, so whether instances are
 * shared depends on how those providers are scoped. create builds a factory from providers, and
 * newInstance builds the view model from dependencies that are already resolved.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  public MenuViewModel_Factory(Provider<LocaleApi> localeApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PurchaseApi> purchaseApiProvider,
      Provider<ConcessionApi> concessionApiProvider) {
    this.localeApiProvider = localeApiProvider;
    this.configApiProvider = configApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.concessionApiProvider = concessionApiProvider;
  }

  /**
   * Argument order must match the constructor: locale, config, purchase, concession. Every call
   * builds a new MenuViewModel.
   */
  @Override
  public MenuViewModel get() {
    return newInstance(localeApiProvider.get(), configApiProvider.get(), purchaseApiProvider.get(), concessionApiProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, which the component uses to obtain the
   * factory.
   */
  public static MenuViewModel_Factory create(Provider<LocaleApi> localeApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PurchaseApi> purchaseApiProvider,
      Provider<ConcessionApi> concessionApiProvider) {
    return new MenuViewModel_Factory(localeApiProvider, configApiProvider, purchaseApiProvider, concessionApiProvider);
  }

  /**
   * Skips the providers and constructs directly from the given instances.
   */
  public static MenuViewModel newInstance(LocaleApi localeApi, ConfigApi configApi,
      PurchaseApi purchaseApi, ConcessionApi concessionApi) {
    return new MenuViewModel(localeApi, configApi, purchaseApi, concessionApi);
  }
}
