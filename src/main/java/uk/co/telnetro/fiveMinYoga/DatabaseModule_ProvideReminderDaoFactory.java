/*
 * Links DatabaseModule.provideReminderDao to Dagger in two steps: get() first resolves an
 * AppDatabase from its provider, then has the module derive the DAO from that database. Only the
 * module and the provider are stored, so each get() repeats both steps.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.room.AppDatabase;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ReminderDao;

/**
 * Dagger factory producing a ReminderDao from the shared database on each request.
 */
public final class DatabaseModule_ProvideReminderDaoFactory implements Factory<ReminderDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideReminderDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ReminderDao get() {
    return provideReminderDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideReminderDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideReminderDaoFactory(module, appDatabaseProvider);
  }

  public static ReminderDao provideReminderDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module returns null, so a missing DAO fails here and
    // not at its first query.
    return Preconditions.checkNotNullFromProvides(instance.provideReminderDao(appDatabase));
  }
}
