/*
 * Creates ProViewModel instances for the dependency graph. It stores one provider per constructor
 * argument, and each get() reads every provider and passes the values, in constructor order, to
 * newInstance. create is a static form of the constructor, and newInstance builds a view model
 * from dependencies that are already resolved.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProViewModel_Factory implements Factory<ProViewModel> {
  // Providers are kept instead of values, so every get() resolves its dependencies at that moment.
  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<PurchaseSyncApi> purchaseSyncApiProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<NewsletterApi> newsletterApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  // Of the ten dependencies, only the locale API is kept by ProViewModel itself; the others go to
  // its base class.
  private final Provider<LocaleApi> localeApiProvider;

  // Only stores the providers; nothing is resolved until get().
  public ProViewModel_Factory(Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<LocaleApi> localeApiProvider) {
    this.billingApiClientProvider = billingApiClientProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.concessionApiProvider = concessionApiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.purchaseSyncApiProvider = purchaseSyncApiProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.eventApiProvider = eventApiProvider;
    this.newsletterApiProvider = newsletterApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
    this.localeApiProvider = localeApiProvider;
  }

  @Override
  public ProViewModel get() {
    // Every call builds a new ProViewModel; any sharing comes from the code that calls it.
    return newInstance(billingApiClientProvider.get(), purchaseApiProvider.get(), concessionApiProvider.get(), notificationsApiProvider.get(), purchaseSyncApiProvider.get(), purchaseRepositoryProvider.get(), eventApiProvider.get(), newsletterApiProvider.get(), preferenceApiProvider.get(), localeApiProvider.get());
  }

  // Gives the same result as calling the constructor directly.
  public static ProViewModel_Factory create(
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<LocaleApi> localeApiProvider) {
    return new ProViewModel_Factory(billingApiClientProvider, purchaseApiProvider, concessionApiProvider, notificationsApiProvider, purchaseSyncApiProvider, purchaseRepositoryProvider, eventApiProvider, newsletterApiProvider, preferenceApiProvider, localeApiProvider);
  }

  // Lets a caller supply ready dependencies without providers, in the same order as the
  // ProViewModel constructor.
  public static ProViewModel newInstance(BillingApiClient billingApiClient,
      PurchaseApi purchaseApi, ConcessionApi concessionApi, NotificationsApi notificationsApi,
      PurchaseSyncApi purchaseSyncApi, PurchaseRepository purchaseRepository, EventApi eventApi,
      NewsletterApi newsletterApi, PreferenceApi preferenceApi, LocaleApi localeApi) {
    return new ProViewModel(billingApiClient, purchaseApi, concessionApi, notificationsApi, purchaseSyncApi, purchaseRepository, eventApi, newsletterApi, preferenceApi, localeApi);
  }
}
