/*
 * Builds a ReminderApi by taking a Context and a DatabaseRepository from their providers and
 * passing them to MainModule.provideReminderApi. Construction only keeps the providers, and they
 * are read again on every get call.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;

public final class MainModule_ProvideReminderApiFactory implements Factory<ReminderApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public MainModule_ProvideReminderApiFactory(MainModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ReminderApi get() {
    // The context is resolved before the database repository, and a provider that throws stops the
    // call before the module method is reached.
    return provideReminderApi(module, contextProvider.get(), databaseRepositoryProvider.get());
  }

  public static MainModule_ProvideReminderApiFactory create(MainModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new MainModule_ProvideReminderApiFactory(module, contextProvider, databaseRepositoryProvider);
  }

  public static ReminderApi provideReminderApi(MainModule instance, Context context,
      DatabaseRepository databaseRepository) {
    // A null from the module method becomes a NullPointerException here instead of being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideReminderApi(context, databaseRepository));
  }
}
