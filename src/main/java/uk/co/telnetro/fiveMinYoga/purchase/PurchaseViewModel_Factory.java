/*
 * Builds PurchaseViewModel instances for Dagger. The constructor stores one Provider per
 * dependency. get() reads a value from each provider and passes them to newInstance, which calls
 * the PurchaseViewModel constructor directly. create is a static entry point that only wraps the
 * constructor. All four signatures pass the nine dependencies by position in the same order as the
 * PurchaseViewModel constructor, so adding or reordering a dependency means changing every one of
 * them together.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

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

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  /**
   * Providers are stored rather than resolved values, so every get() asks them again. Whether that
   * returns a new or a shared instance depends on how each dependency is scoped in the Dagger
   * graph.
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

  public PurchaseViewModel_Factory(Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider, Provider<PreferenceApi> preferenceApiProvider) {
    // The constructor only stores the providers and resolves none of them. A failing dependency
    // therefore surfaces on the first get(), not when the factory is created.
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
  public PurchaseViewModel get() {
    // Each provider is read in parameter order. If any of them throws, construction stops before a
    // PurchaseViewModel exists, and the providers already read have still been asked for their
    // values.
    return newInstance(billingApiClientProvider.get(), purchaseApiProvider.get(), concessionApiProvider.get(), notificationsApiProvider.get(), purchaseSyncApiProvider.get(), purchaseRepositoryProvider.get(), eventApiProvider.get(), newsletterApiProvider.get(), preferenceApiProvider.get());
  }

  public static PurchaseViewModel_Factory create(Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<EventApi> eventApiProvider,
      Provider<NewsletterApi> newsletterApiProvider, Provider<PreferenceApi> preferenceApiProvider) {
    // The factory is not cached, so each call creates a new one around the same providers.
    return new PurchaseViewModel_Factory(billingApiClientProvider, purchaseApiProvider, concessionApiProvider, notificationsApiProvider, purchaseSyncApiProvider, purchaseRepositoryProvider, eventApiProvider, newsletterApiProvider, preferenceApiProvider);
  }

  /**
   * Lets a caller that already holds all nine dependencies build the view model without going
   * through providers. It uses the same constructor call that get() relies on.
   */
  public static PurchaseViewModel newInstance(BillingApiClient billingApiClient,
      PurchaseApi purchaseApi, ConcessionApi concessionApi, NotificationsApi notificationsApi,
      PurchaseSyncApi purchaseSyncApi, PurchaseRepository purchaseRepository, EventApi eventApi,
      NewsletterApi newsletterApi, PreferenceApi preferenceApi) {
    return new PurchaseViewModel(billingApiClient, purchaseApi, concessionApi, notificationsApi, purchaseSyncApi, purchaseRepository, eventApi, newsletterApi, preferenceApi);
  }
}
