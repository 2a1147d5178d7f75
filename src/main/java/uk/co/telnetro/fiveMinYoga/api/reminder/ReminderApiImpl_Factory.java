/*
 * Dagger factory for ReminderApiImpl that holds providers for the application Context and the
 * DatabaseRepository. Each get() call reads both providers and constructs a new instance through
 * newInstance.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderApiImpl_Factory implements Factory<ReminderApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ReminderApiImpl_Factory(Provider<Context> contextProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ReminderApiImpl get() {
    // The providers are read at call time, not when the factory is built.
    return newInstance(contextProvider.get(), databaseRepositoryProvider.get());
  }

  // Static entry point used to build the factory from the two providers.
  public static ReminderApiImpl_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new ReminderApiImpl_Factory(contextProvider, databaseRepositoryProvider);
  }

  // Calls the injected constructor directly, which also creates the notification channel.
  public static ReminderApiImpl newInstance(Context context,
      DatabaseRepository databaseRepository) {
    return new ReminderApiImpl(context, databaseRepository);
  }
}
