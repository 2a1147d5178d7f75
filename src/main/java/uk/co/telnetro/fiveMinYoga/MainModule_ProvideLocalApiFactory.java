/*
 * Passes the PreferenceApi from its provider into MainModule.provideLocalApi and returns the
 * LocaleApi it yields. checkNotNullFromProvides throws on a null result. Nothing is cached between
 * calls.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies LocaleApi from the stored preferences.
 */
public final class MainModule_ProvideLocalApiFactory implements Factory<LocaleApi> {
  private final MainModule module;

  private final Provider<PreferenceApi> prefsProvider;

  public MainModule_ProvideLocalApiFactory(MainModule module, Provider<PreferenceApi> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocaleApi get() {
    // The preferences are resolved afresh on every get(), not once when the factory is built.
    return provideLocalApi(module, prefsProvider.get());
  }

  public static MainModule_ProvideLocalApiFactory create(MainModule module, Provider<PreferenceApi> prefsProvider) {
    return new MainModule_ProvideLocalApiFactory(module, prefsProvider);
  }

  public static LocaleApi provideLocalApi(MainModule instance, PreferenceApi prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalApi(prefs));
  }
}
