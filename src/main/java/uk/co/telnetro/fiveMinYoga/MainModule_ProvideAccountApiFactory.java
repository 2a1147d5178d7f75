/*
 * Adapts MainModule.provideAccountApi to Dagger: get() resolves a Context and a LocaleApi from
 * their providers and passes both, with the module, to the static provideAccountApi. Only the
 * module and the two providers are stored, so every get() resolves its inputs again and calls the
 * module again.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;

/**
 * Supplies AccountApi from the Context and locale.
 */
public final class MainModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocaleApi> localeProvider;

  public MainModule_ProvideAccountApiFactory(MainModule module, Provider<Context> contextProvider, Provider<LocaleApi> localeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AccountApi get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // LocaleApi provider.
    return provideAccountApi(module, contextProvider.get(), localeProvider.get());
  }

  public static MainModule_ProvideAccountApiFactory create(MainModule module, Provider<Context> contextProvider, Provider<LocaleApi> localeProvider) {
    return new MainModule_ProvideAccountApiFactory(module, contextProvider, localeProvider);
  }

  public static AccountApi provideAccountApi(MainModule instance, Context context, LocaleApi locale) {
    // A null return from the module makes checkNotNullFromProvides throw instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(context, locale));
  }
}
