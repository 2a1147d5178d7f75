/*
 * Builds DatabaseRepositoryImpl for Dagger's injection graph from six providers. The constructor
 * only stores the providers and resolves none of them. Each call to get resolves all six and
 * builds a new repository, so any sharing of instances must come from scoping elsewhere in the
 * graph. The static create method wraps the constructor, and newInstance builds the repository
 * directly from ready values.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ReminderDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;

public final class DatabaseRepositoryImpl_Factory implements Factory<DatabaseRepositoryImpl> {
  /**
   * Kept as a Provider rather than a Context, so no dependency is fetched until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  private final Provider<ResultDao> resultDaoProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  public DatabaseRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LocaleApi> localeApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<PreferenceApi> preferenceApiProvider, Provider<ResultDao> resultDaoProvider,
      Provider<ReminderDao> reminderDaoProvider) {
    this.contextProvider = contextProvider;
    this.localeApiProvider = localeApiProvider;
    this.configApiProvider = configApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
    this.resultDaoProvider = resultDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public DatabaseRepositoryImpl get() {
    // Calls each provider's get in the order of the constructor's parameters; reordering these
    // arguments would pass the wrong dependency to a slot of the same type, or fail to compile
    // where the types differ.
    return newInstance(contextProvider.get(), localeApiProvider.get(), configApiProvider.get(), preferenceApiProvider.get(), resultDaoProvider.get(), reminderDaoProvider.get());
  }

  /**
   * Does the same as calling the constructor; the static form gives the graph one fixed entry
   * point.
   */
  public static DatabaseRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocaleApi> localeApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<PreferenceApi> preferenceApiProvider, Provider<ResultDao> resultDaoProvider,
      Provider<ReminderDao> reminderDaoProvider) {
    return new DatabaseRepositoryImpl_Factory(contextProvider, localeApiProvider, configApiProvider, preferenceApiProvider, resultDaoProvider, reminderDaoProvider);
  }

  /**
   * Skips the providers entirely, so tests or other callers can pass concrete instances straight
   * to the repository constructor.
   */
  public static DatabaseRepositoryImpl newInstance(Context context, LocaleApi localeApi,
      ConfigApi configApi, PreferenceApi preferenceApi, ResultDao resultDao,
      ReminderDao reminderDao) {
    return new DatabaseRepositoryImpl(context, localeApi, configApi, preferenceApi, resultDao, reminderDao);
  }
}
