/*
 * Adapts MainModule.provideNewsletterApi to Dagger: get() resolves an AccountApi, a LocaleApi and
 * a PreferenceApi in that order, then passes them with the module to the static
 * provideNewsletterApi. That method throws if the module yields null. Only providers are stored,
 * so each call reaches all three providers again before the module is invoked.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies a new NewsletterApi on each request.
 */
public final class MainModule_ProvideNewsletterApiFactory implements Factory<NewsletterApi> {
  private final MainModule module;

  private final Provider<AccountApi> accountProvider;

  private final Provider<LocaleApi> localeProvider;

  private final Provider<PreferenceApi> preferencesProvider;

  public MainModule_ProvideNewsletterApiFactory(MainModule module, Provider<AccountApi> accountProvider, Provider<LocaleApi> localeProvider, Provider<PreferenceApi> preferencesProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.localeProvider = localeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsletterApi get() {
    // Account is resolved first and preferences last; if the account provider throws, the other
    // two are never asked.
    return provideNewsletterApi(module, accountProvider.get(), localeProvider.get(), preferencesProvider.get());
  }

  public static MainModule_ProvideNewsletterApiFactory create(MainModule module, Provider<AccountApi> accountProvider, Provider<LocaleApi> localeProvider, Provider<PreferenceApi> preferencesProvider) {
    return new MainModule_ProvideNewsletterApiFactory(module, accountProvider, localeProvider, preferencesProvider);
  }

  /**
   * Static, so a caller that already holds the three values and the module can build a
   * NewsletterApi without creating this factory.
   */
  public static NewsletterApi provideNewsletterApi(MainModule instance, AccountApi account, LocaleApi locale, PreferenceApi preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsletterApi(account, locale, preferences));
  }
}
