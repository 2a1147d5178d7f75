/*
 * Builds PaywallViewModel instances for Dagger from nine dependency providers. The constructor or
 * create stores one Provider per constructor argument. Each get() call asks every provider for a
 * value, in constructor order, and passes them to newInstance, which calls the PaywallViewModel
 * constructor directly. How each provider is bound decides whether the dependencies are fresh or
 * shared across calls.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is fetched until get() runs, and
   * every get() fetches again.
   */
  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<PurchaseSyncApi> purchaseSyncApiProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<NewsletterApi> newsletterApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  /**
   * Stores the nine providers in the same order as the values PaywallViewModel's constructor
   * takes. It does no null checks.
   */
  public PaywallViewModel_Factory(Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    this.billingApiClientProvider = billingApiClientProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.concessionApiProvider = concessionApiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.purchaseSyncApiProvider = purchaseSyncApiProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.eventApiProvider = eventApiProvider;
    this.newsletterApiProvider = newsletterApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
  }

  @Override
  public PaywallViewModel get() {
    return newInstance(billingApiClientProvider.get(), purchaseApiProvider.get(), concessionApiProvider.get(), notificationsApiProvider.get(), purchaseSyncApiProvider.get(), purchaseRepositoryProvider.get(), eventApiProvider.get(), newsletterApiProvider.get(), preferenceApiProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can get a factory without using
   * new.
   */
  public static PaywallViewModel_Factory create(
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    return new PaywallViewModel_Factory(billingApiClientProvider, purchaseApiProvider, concessionApiProvider, notificationsApiProvider, purchaseSyncApiProvider, purchaseRepositoryProvider, eventApiProvider, newsletterApiProvider, preferenceApiProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers.
   * get() goes through here, so both paths construct it the same way.
   */
  public static PaywallViewModel newInstance(BillingApiClient billingApiClient,
      PurchaseApi purchaseApi, ConcessionApi concessionApi,
      NotificationsApi notificationsApi, PurchaseSyncApi purchaseSyncApi,
      PurchaseRepository purchaseRepository, EventApi eventApi, NewsletterApi newsletterApi,
      PreferenceApi preferenceApi) {
    return new PaywallViewModel(billingApiClient, purchaseApi, concessionApi, notificationsApi, purchaseSyncApi, purchaseRepository, eventApi, newsletterApi, preferenceApi);
  }
}
