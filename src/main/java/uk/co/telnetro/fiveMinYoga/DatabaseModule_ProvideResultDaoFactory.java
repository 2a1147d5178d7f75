/*
 * Adapts DatabaseModule.provideResultDao to Dagger's Factory, fetching the database on each get()
 * and asking the module for a ResultDao that must not be null.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.room.AppDatabase;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;

public final class DatabaseModule_ProvideResultDaoFactory implements Factory<ResultDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideResultDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ResultDao get() {
    // No caching happens here, so each get() repeats the lookup; the database itself is shared
    // because its binding is a singleton.
    return provideResultDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideResultDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideResultDaoFactory(module, appDatabaseProvider);
  }

  public static ResultDao provideResultDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null result fails immediately rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideResultDao(appDatabase));
  }
}
