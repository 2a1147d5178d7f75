/*
 * get() resolves a Context and a LocaleApi from their providers and passes them, with the module,
 * to MainModule.provideMediaApi through the static provideMediaApi. The factory keeps only the
 * module and the two providers.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApi;

/**
 * Supplies a new MediaApi on each request.
 */
public final class MainModule_ProvideMediaApiFactory implements Factory<MediaApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocaleApi> localeProvider;

  public MainModule_ProvideMediaApiFactory(MainModule module, Provider<Context> contextProvider, Provider<LocaleApi> localeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public MediaApi get() {
    // Arguments are evaluated left to right, so the Context provider runs before the LocaleApi
    // provider.
    return provideMediaApi(module, contextProvider.get(), localeProvider.get());
  }

  public static MainModule_ProvideMediaApiFactory create(MainModule module, Provider<Context> contextProvider, Provider<LocaleApi> localeProvider) {
    return new MainModule_ProvideMediaApiFactory(module, contextProvider, localeProvider);
  }

  public static MediaApi provideMediaApi(MainModule instance, Context context, LocaleApi locale) {
    // checkNotNullFromProvides throws if the module returns null, so get() never returns a null
    // MediaApi.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApi(context, locale));
  }
}
