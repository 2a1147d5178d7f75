/*
 * Builds ConcessionViewModel instances for Dagger from one provider per constructor dependency. On
 * each get call it pulls a value from every provider and passes them to newInstance, which calls
 * the package-private constructor. The static create builds the factory from the three providers,
 * and newInstance builds a view model from dependencies that are already resolved.
 */
package uk.co.telnetro.fiveMinYoga.concession;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConcessionViewModel_Factory implements Factory<ConcessionViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  private final Provider<NewsletterApi> newsletterApiProvider;

  public ConcessionViewModel_Factory(Provider<AccountApi> accountApiProvider,
      Provider<ConcessionApi> concessionApiProvider,
      Provider<NewsletterApi> newsletterApiProvider) {
    this.accountApiProvider = accountApiProvider;
    this.concessionApiProvider = concessionApiProvider;
    this.newsletterApiProvider = newsletterApiProvider;
  }

  @Override
  public ConcessionViewModel get() {
    // Providers are read on each call rather than when the factory is built, and the arguments
    // follow the constructor's order: account, concession, newsletter.
    return newInstance(accountApiProvider.get(), concessionApiProvider.get(), newsletterApiProvider.get());
  }

  public static ConcessionViewModel_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<ConcessionApi> concessionApiProvider,
      Provider<NewsletterApi> newsletterApiProvider) {
    return new ConcessionViewModel_Factory(accountApiProvider, concessionApiProvider, newsletterApiProvider);
  }

  public static ConcessionViewModel newInstance(AccountApi accountApi, ConcessionApi concessionApi,
      NewsletterApi newsletterApi) {
    return new ConcessionViewModel(accountApi, concessionApi, newsletterApi);
  }
}
