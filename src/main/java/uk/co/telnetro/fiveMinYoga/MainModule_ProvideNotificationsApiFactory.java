/*
 * Adapts MainModule.provideNotificationsApi to Dagger with four inputs: a Context, a
 * PreferenceApi, a ReminderApi and a ConfigApi. get() resolves them in that order and passes them,
 * with the module, to the static provideNotificationsApi, which rejects a null result. The factory
 * holds no built instance, so every get() re-resolves all four inputs and calls the module again.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;

/**
 * Supplies NotificationsApi from the Context, preferences, reminders and config.
 */
public final class MainModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> preferencesProvider;

  private final Provider<ReminderApi> reminderProvider;

  private final Provider<ConfigApi> configProvider;

  public MainModule_ProvideNotificationsApiFactory(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> preferencesProvider, Provider<ReminderApi> reminderProvider, Provider<ConfigApi> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.reminderProvider = reminderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationsApi get() {
    // The providers run left to right, Context first and config last, so an exception from an
    // early provider skips the later ones.
    return provideNotificationsApi(module, contextProvider.get(), preferencesProvider.get(), reminderProvider.get(), configProvider.get());
  }

  public static MainModule_ProvideNotificationsApiFactory create(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> preferencesProvider, Provider<ReminderApi> reminderProvider, Provider<ConfigApi> configProvider) {
    return new MainModule_ProvideNotificationsApiFactory(module, contextProvider, preferencesProvider, reminderProvider, configProvider);
  }

  public static NotificationsApi provideNotificationsApi(MainModule instance, Context context, PreferenceApi preferences, ReminderApi reminder, ConfigApi config) {
    // Static, so it needs no factory object; checkNotNullFromProvides turns a null from the module
    // into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi(context, preferences, reminder, config));
  }
}
