/*
 * Adapts MainModule.provideConcessionApi to Dagger using six inputs: the account, locale,
 * preference and reminder APIs plus the database and remote repositories. get() resolves every
 * provider in that fixed order and forwards the values, with the module, to the static
 * provideConcessionApi. That method rejects a null result. Nothing is cached, so each get() asks
 * all six providers again, and a failure in any one of them stops the build.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;

/**
 * Supplies ConcessionApi from its four APIs and two repositories.
 */
public final class MainModule_ProvideConcessionApiFactory implements Factory<ConcessionApi> {
  private final MainModule module;

  private final Provider<AccountApi> accountProvider;

  private final Provider<LocaleApi> localeProvider;

  private final Provider<PreferenceApi> preferencesProvider;

  private final Provider<ReminderApi> reminderProvider;

  /**
   * The two repositories are the only inputs that are not APIs; both pass to the module unchanged,
   * after the four APIs.
   */
  private final Provider<DatabaseRepository> databaseProvider;

  private final Provider<RemoteRepository> remoteProvider;

  /**
   * Each provider has a distinct type, so a wrong argument order fails to compile rather than
   * mixing up dependencies.
   */
  public MainModule_ProvideConcessionApiFactory(MainModule module, Provider<AccountApi> accountProvider, Provider<LocaleApi> localeProvider, Provider<PreferenceApi> preferencesProvider, Provider<ReminderApi> reminderProvider, Provider<DatabaseRepository> databaseProvider, Provider<RemoteRepository> remoteProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.localeProvider = localeProvider;
    this.preferencesProvider = preferencesProvider;
    this.reminderProvider = reminderProvider;
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ConcessionApi get() {
    // The providers are called left to right, account first and remote last; if an earlier one
    // throws, the later ones are never asked.
    return provideConcessionApi(module, accountProvider.get(), localeProvider.get(), preferencesProvider.get(), reminderProvider.get(), databaseProvider.get(), remoteProvider.get());
  }

  public static MainModule_ProvideConcessionApiFactory create(MainModule module, Provider<AccountApi> accountProvider, Provider<LocaleApi> localeProvider, Provider<PreferenceApi> preferencesProvider, Provider<ReminderApi> reminderProvider, Provider<DatabaseRepository> databaseProvider, Provider<RemoteRepository> remoteProvider) {
    return new MainModule_ProvideConcessionApiFactory(module, accountProvider, localeProvider, preferencesProvider, reminderProvider, databaseProvider, remoteProvider);
  }

  /**
   * Being static, it needs no factory object: any caller that holds the module and the six
   * resolved values can build a ConcessionApi directly.
   */
  public static ConcessionApi provideConcessionApi(MainModule instance, AccountApi account, LocaleApi locale, PreferenceApi preferences, ReminderApi reminder, DatabaseRepository database, RemoteRepository remote) {
    return Preconditions.checkNotNullFromProvides(instance.provideConcessionApi(account, locale, preferences, reminder, database, remote));
  }
}
