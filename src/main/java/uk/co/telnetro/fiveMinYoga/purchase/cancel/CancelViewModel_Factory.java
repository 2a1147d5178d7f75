/*
 * Builds CancelViewModel for Dagger from three providers. The constructor and create only store
 * the providers; each get resolves all three and constructs a new view model through newInstance,
 * which can also be called directly with ready values.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

public final class CancelViewModel_Factory implements Factory<CancelViewModel> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<LocaleApi> localeApiProvider;

  public CancelViewModel_Factory(Provider<ConfigApi> configApiProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<LocaleApi> localeApiProvider) {
    this.configApiProvider = configApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.localeApiProvider = localeApiProvider;
  }

  /**
   * A new view model is returned on every call, with each dependency fetched from its provider at
   * that moment.
   */
  @Override
  public CancelViewModel get() {
    return newInstance(configApiProvider.get(), purchaseApiProvider.get(), localeApiProvider.get());
  }

  public static CancelViewModel_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<LocaleApi> localeApiProvider) {
    return new CancelViewModel_Factory(configApiProvider, purchaseApiProvider, localeApiProvider);
  }

  /**
   * Passes the three dependencies straight to the constructor in ConfigApi, PurchaseApi, LocaleApi
   * order.
   */
  public static CancelViewModel newInstance(ConfigApi configApi, PurchaseApi purchaseApi,
      LocaleApi localeApi) {
    return new CancelViewModel(configApi, purchaseApi, localeApi);
  }
}
