/*
 * Builds HomeViewModel instances for the dependency injection graph from twelve providers, one per
 * constructor dependency. The providers are stored once at construction, through the constructor
 * or the static create method. get then resolves each provider and hands the results to
 * newInstance, which calls the HomeViewModel constructor. newInstance can also be called directly
 * when the dependencies are already at hand, skipping the providers. The factory keeps no other
 * state.
 */
package uk.co.telnetro.fiveMinYoga.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field holds a provider rather than an instance, so a dependency is only obtained when get
   * runs. Each get call asks every provider again, and whether the same object comes back depends
   * on how that provider is bound.
   */
  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<PurchaseSyncApi> purchaseSyncApiProvider;

  /**
   * Parameters arrive in the HomeViewModel constructor's order, with the database repository
   * first, which differs from the field declaration order. Assignments go by name, so the
   * declaration order does not matter, but callers must pass providers in this parameter order.
   */
  public HomeViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<AccountApi> accountApiProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<ConcessionApi> concessionApiProvider, Provider<LocaleApi> localeApiProvider,
      Provider<NotificationsApi> notificationsApiProvider, Provider<EventApi> eventApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.configApiProvider = configApiProvider;
    this.accountApiProvider = accountApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
    this.concessionApiProvider = concessionApiProvider;
    this.localeApiProvider = localeApiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.purchaseSyncApiProvider = purchaseSyncApiProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call builds a new HomeViewModel. The twelve providers are queried left to right in
    // Java's argument evaluation order, so if one throws, later providers are not asked and no
    // view model is built.
    return newInstance(databaseRepositoryProvider.get(), purchaseRepositoryProvider.get(), billingApiClientProvider.get(), purchaseApiProvider.get(), configApiProvider.get(), accountApiProvider.get(), preferenceApiProvider.get(), concessionApiProvider.get(), localeApiProvider.get(), notificationsApiProvider.get(), eventApiProvider.get(), purchaseSyncApiProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it only wraps the
   * providers and resolves none of them.
   */
  public static HomeViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<AccountApi> accountApiProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<ConcessionApi> concessionApiProvider, Provider<LocaleApi> localeApiProvider,
      Provider<NotificationsApi> notificationsApiProvider, Provider<EventApi> eventApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider) {
    return new HomeViewModel_Factory(databaseRepositoryProvider, purchaseRepositoryProvider, billingApiClientProvider, purchaseApiProvider, configApiProvider, accountApiProvider, preferenceApiProvider, concessionApiProvider, localeApiProvider, notificationsApiProvider, eventApiProvider, purchaseSyncApiProvider);
  }

  /**
   * Takes ready dependencies in the same order as the constructor and passes them straight
   * through, so the argument order here and in the HomeViewModel constructor must stay aligned.
   */
  public static HomeViewModel newInstance(DatabaseRepository databaseRepository,
      PurchaseRepository purchaseRepository, BillingApiClient billingApiClient,
      PurchaseApi purchaseApi, ConfigApi configApi, AccountApi accountApi,
      PreferenceApi preferenceApi, ConcessionApi concessionApi, LocaleApi localeApi,
      NotificationsApi notificationsApi, EventApi eventApi, PurchaseSyncApi purchaseSyncApi) {
    return new HomeViewModel(databaseRepository, purchaseRepository, billingApiClient, purchaseApi, configApi, accountApi, preferenceApi, concessionApi, localeApi, notificationsApi, eventApi, purchaseSyncApi);
  }
}
