/*
 * get() resolves a Context and passes it, with the module, to MainModule.providePreferenceApi
 * through the static providePreferenceApi. That method throws if the module returns null. Only the
 * module and the provider are held, so each get() calls the module again.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies the PreferenceApi over the application Context.
 */
public final class MainModule_ProvidePreferenceApiFactory implements Factory<PreferenceApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidePreferenceApiFactory(MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceApi get() {
    // The Context is requested only when a PreferenceApi is needed, not when the factory is built.
    return providePreferenceApi(module, contextProvider.get());
  }

  public static MainModule_ProvidePreferenceApiFactory create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvidePreferenceApiFactory(module, contextProvider);
  }

  public static PreferenceApi providePreferenceApi(MainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceApi(context));
  }
}
