/*
 * Builds AccountViewModel instances for the dependency graph from seven Providers, one for each
 * constructor argument. get() asks every provider for a value on each call and passes them to
 * newInstance, so each call returns a new view model. create wraps the providers in a factory, and
 * newInstance calls the package-private constructor directly in the same argument order.
 */
package uk.co.telnetro.fiveMinYoga.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  private final Provider<PurchaseSyncApi> purchaseSyncApiProvider;

  private final Provider<NewsletterApi> newsletterApiProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  // The providers are stored and only resolved later, in get(), so building the factory resolves
  // no dependencies.
  public AccountViewModel_Factory(Provider<AccountApi> accountApiProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<NewsletterApi> newsletterApiProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.accountApiProvider = accountApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
    this.concessionApiProvider = concessionApiProvider;
    this.purchaseSyncApiProvider = purchaseSyncApiProvider;
    this.newsletterApiProvider = newsletterApiProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // The argument order must match newInstance: remoteRepository comes before databaseRepository
    // here, the opposite of the field order.
    return newInstance(accountApiProvider.get(), purchaseApiProvider.get(), concessionApiProvider.get(), purchaseSyncApiProvider.get(), newsletterApiProvider.get(), remoteRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<PurchaseApi> purchaseApiProvider, Provider<ConcessionApi> concessionApiProvider,
      Provider<PurchaseSyncApi> purchaseSyncApiProvider,
      Provider<NewsletterApi> newsletterApiProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new AccountViewModel_Factory(accountApiProvider, purchaseApiProvider, concessionApiProvider, purchaseSyncApiProvider, newsletterApiProvider, remoteRepositoryProvider, databaseRepositoryProvider);
  }

  // Lives in the same package because the AccountViewModel constructor is package-private.
  public static AccountViewModel newInstance(AccountApi accountApi, PurchaseApi purchaseApi,
      ConcessionApi concessionApi, PurchaseSyncApi purchaseSyncApi, NewsletterApi newsletterApi,
      RemoteRepository remoteRepository, DatabaseRepository databaseRepository) {
    return new AccountViewModel(accountApi, purchaseApi, concessionApi, purchaseSyncApi, newsletterApi, remoteRepository, databaseRepository);
  }
}
