/*
 * Builds BounceTrialViewModel instances for Dagger from nine Providers, one per constructor
 * dependency. The constructor, or the static create(), stores the providers. Each get() then asks
 * every provider for a value in a fixed order and passes the nine results to newInstance, which
 * calls the view model constructor directly. newInstance can also be called on its own when the
 * dependencies are already resolved. The providers are the only state, and they are never
 * reassigned after construction.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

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

public final class BounceTrialViewModel_Factory implements Factory<BounceTrialViewModel> {
  /**
   * Each provider is read only inside get(). Field order mirrors the parameter order of
   * newInstance and of the BounceTrialViewModel constructor.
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

  public BounceTrialViewModel_Factory(Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider, Provider<PreferenceApi> preferenceApiProvider) {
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
  public BounceTrialViewModel get() {
    // Every provider is resolved again on each call. Whether two view models share a dependency
    // therefore depends on how that provider is scoped, not on this factory.
    return newInstance(billingApiClientProvider.get(), purchaseApiProvider.get(), concessionApiProvider.get(), notificationsApiProvider.get(), purchaseSyncApiProvider.get(), purchaseRepositoryProvider.get(), eventApiProvider.get(), newsletterApiProvider.get(), preferenceApiProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order. Each
   * call returns a new factory, with no caching.
   */
  public static BounceTrialViewModel_Factory create(
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider, Provider<PreferenceApi> preferenceApiProvider) {
    return new BounceTrialViewModel_Factory(billingApiClientProvider, purchaseApiProvider, concessionApiProvider, notificationsApiProvider, purchaseSyncApiProvider, purchaseRepositoryProvider, eventApiProvider, newsletterApiProvider, preferenceApiProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies. get() goes through here too, so both
   * paths construct the object with identical argument order.
   */
  public static BounceTrialViewModel newInstance(BillingApiClient billingApiClient,
      PurchaseApi purchaseApi, ConcessionApi concessionApi, NotificationsApi notificationsApi,
      PurchaseSyncApi purchaseSyncApi, PurchaseRepository purchaseRepository, EventApi eventApi,
      NewsletterApi newsletterApi, PreferenceApi preferenceApi) {
    return new BounceTrialViewModel(billingApiClient, purchaseApi, concessionApi, notificationsApi, purchaseSyncApi, purchaseRepository, eventApi, newsletterApi, preferenceApi);
  }
}
