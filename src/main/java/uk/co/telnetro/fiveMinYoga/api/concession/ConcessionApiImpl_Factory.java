/*
 * Dagger factory that builds ConcessionApiImpl from six Providers. The constructor only stores the
 * providers. Each get() call pulls one value from every provider and passes them to newInstance,
 * so each call builds a new ConcessionApiImpl. The static create and newInstance methods let
 * callers build the factory or the instance without Dagger's generated component.
 */
package uk.co.telnetro.fiveMinYoga.api.concession;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;

public final class ConcessionApiImpl_Factory implements Factory<ConcessionApiImpl> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  private final Provider<ReminderApi> reminderApiProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  /**
   * Storing the providers without calling them means no dependency is resolved until get() runs.
   */
  public ConcessionApiImpl_Factory(Provider<AccountApi> accountApiProvider,
      Provider<LocaleApi> localeApiProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<ReminderApi> reminderApiProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    this.accountApiProvider = accountApiProvider;
    this.localeApiProvider = localeApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
    this.reminderApiProvider = reminderApiProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ConcessionApiImpl get() {
    // Providers are read in the same order as the ConcessionApiImpl constructor parameters. If
    // that constructor changes, this argument list and newInstance must change with it.
    return newInstance(accountApiProvider.get(), localeApiProvider.get(), preferenceApiProvider.get(), reminderApiProvider.get(), databaseRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so generated components can use a static entry
   * point.
   */
  public static ConcessionApiImpl_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<LocaleApi> localeApiProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<ReminderApi> reminderApiProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    return new ConcessionApiImpl_Factory(accountApiProvider, localeApiProvider, preferenceApiProvider, reminderApiProvider, databaseRepositoryProvider, remoteRepositoryProvider);
  }

  /**
   * Builds the instance directly from resolved dependencies, with no providers involved.
   */
  public static ConcessionApiImpl newInstance(AccountApi accountApi, LocaleApi localeApi,
      PreferenceApi preferenceApi, ReminderApi reminderApi, DatabaseRepository databaseRepository,
      RemoteRepository remoteRepository) {
    return new ConcessionApiImpl(accountApi, localeApi, preferenceApi, reminderApi, databaseRepository, remoteRepository);
  }
}
