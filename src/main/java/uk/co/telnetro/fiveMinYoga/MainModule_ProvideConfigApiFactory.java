/*
 * Adapts MainModule.provideConfigApi to Dagger: get() resolves a Context and a PreferenceApi, then
 * passes them with the module to the static provideConfigApi. That method throws if the module
 * returns null. No result is kept, so each get() goes back to the module.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies ConfigApi from the Context and preferences.
 */
public final class MainModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> prefsProvider;

  public MainModule_ProvideConfigApiFactory(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ConfigApi get() {
    // Both providers are asked on every call, Context first, so neither value is captured when the
    // factory is constructed.
    return provideConfigApi(module, contextProvider.get(), prefsProvider.get());
  }

  public static MainModule_ProvideConfigApiFactory create(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> prefsProvider) {
    return new MainModule_ProvideConfigApiFactory(module, contextProvider, prefsProvider);
  }

  public static ConfigApi provideConfigApi(MainModule instance, Context context, PreferenceApi prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigApi(context, prefs));
  }
}
