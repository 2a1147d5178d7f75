/*
 * Fills DailySessionsFragment's locale, config and purchase fields from providers. The providers
 * are stored at construction, and injectMembers asks each one for a value on every call and
 * assigns it through a static helper, one per field.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.daily;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

public final class DailySessionsFragment_MembersInjector implements MembersInjector<DailySessionsFragment> {
  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  /**
   * The parameter order, locale, config, purchase, differs from the fields' declaration order;
   * create must pass arguments in this order.
   */
  public DailySessionsFragment_MembersInjector(Provider<LocaleApi> localeApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
    this.localeApiProvider = localeApiProvider;
    this.configApiProvider = configApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<DailySessionsFragment> create(Provider<LocaleApi> localeApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
    return new DailySessionsFragment_MembersInjector(localeApiProvider, configApiProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(DailySessionsFragment instance) {
    // Fields are set in the order locale, config, purchase; the three assignments do not depend on
    // one another.
    injectLocaleApi(instance, localeApiProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    // A value is taken from each provider on every call, so whether instances are shared depends
    // on how the providers are bound.
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  /**
   * The annotation names the field this helper writes; the helpers are public and static, so a
   * field can be set without building an injector.
   */
  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailySessionsFragment.localeApi")
  public static void injectLocaleApi(DailySessionsFragment instance, LocaleApi localeApi) {
    instance.localeApi = localeApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailySessionsFragment.configApi")
  public static void injectConfigApi(DailySessionsFragment instance, ConfigApi configApi) {
    // The assignment needs configApi to be non-private in DailySessionsFragment.
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailySessionsFragment.purchaseApi")
  public static void injectPurchaseApi(DailySessionsFragment instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
