/*
 * Fills a CancelActivity's injected fields from five Dagger providers. Four of the values belong
 * to BaseActivity and are set through its own injector's static methods; the fifth, PurchaseApi,
 * is written straight into the activity's field. Each provider is asked once per injectMembers
 * call, so whether instances are shared depends on the providers' scoping. create and the
 * constructor only store the providers; nothing is resolved until injection.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelActivity_MembersInjector implements MembersInjector<CancelActivity> {
  // Providers are kept rather than values so that each injection fetches current instances.
  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<ReviewApi> reviewApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  public CancelActivity_MembersInjector(Provider<LocaleApi> localeApiProvider,
      Provider<EventApi> eventApiProvider, Provider<ReviewApi> reviewApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
    this.localeApiProvider = localeApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.reviewApiProvider = reviewApiProvider;
    this.configApiProvider = configApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<CancelActivity> create(Provider<LocaleApi> localeApiProvider,
      Provider<EventApi> eventApiProvider, Provider<ReviewApi> reviewApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
    return new CancelActivity_MembersInjector(localeApiProvider, eventApiProvider, reviewApiProvider, configApiProvider, purchaseApiProvider);
  }

  // Base-class fields are set first, then the activity's own PurchaseApi; each get call happens
  // here, not at construction.
  @Override
  public void injectMembers(CancelActivity instance) {
    BaseActivity_MembersInjector.injectLocaleApi(instance, localeApiProvider.get());
    BaseActivity_MembersInjector.injectEventApi(instance, eventApiProvider.get());
    BaseActivity_MembersInjector.injectReviewApi(instance, reviewApiProvider.get());
    BaseActivity_MembersInjector.injectConfigApi(instance, configApiProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  // Writes the field directly, which works because purchaseApi in CancelActivity has package
  // access and this class is in the same package.
  public static void injectPurchaseApi(CancelActivity instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
