/*
 * Fills DailyFragment's two injected fields from providers. The providers are stored when the
 * injector is built, and each call to injectMembers asks every provider for a value and writes it
 * into the fragment's package-private fields.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.daily;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

public final class DailyFragment_MembersInjector implements MembersInjector<DailyFragment> {
  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  /**
   * The argument order, locale then purchase, must match the order that create passes them in.
   */
  public DailyFragment_MembersInjector(Provider<LocaleApi> localeApiProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    this.localeApiProvider = localeApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<DailyFragment> create(Provider<LocaleApi> localeApiProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    return new DailyFragment_MembersInjector(localeApiProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(DailyFragment instance) {
    // A value is taken from each provider on every call, so whether instances are shared depends
    // on how the providers are bound.
    injectLocaleApi(instance, localeApiProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  /**
   * The annotation names the field this helper writes; the field must not be private for the
   * assignment to compile.
   */
  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailyFragment.localeApi")
  public static void injectLocaleApi(DailyFragment instance, LocaleApi localeApi) {
    instance.localeApi = localeApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailyFragment.purchaseApi")
  public static void injectPurchaseApi(DailyFragment instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
