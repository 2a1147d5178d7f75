/*
 * Adapts MainModule.provideBillingApi to Dagger: get() resolves a Context and a PreferenceApi from
 * their providers and hands both, with the module, to the static provideBillingApi. The factory
 * holds only the module and the two providers; it never stores the client it returns.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies a new BillingApiClient on each request.
 */
public final class MainModule_ProvideBillingApiFactory implements Factory<BillingApiClient> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> prefsProvider;

  public MainModule_ProvideBillingApiFactory(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BillingApiClient get() {
    return provideBillingApi(module, contextProvider.get(), prefsProvider.get());
  }

  public static MainModule_ProvideBillingApiFactory create(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> prefsProvider) {
    return new MainModule_ProvideBillingApiFactory(module, contextProvider, prefsProvider);
  }

  public static BillingApiClient provideBillingApi(MainModule instance, Context context, PreferenceApi prefs) {
    // checkNotNullFromProvides throws when the module returns null, so a failed client build shows
    // up during injection, not at the first billing call.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApi(context, prefs));
  }
}
