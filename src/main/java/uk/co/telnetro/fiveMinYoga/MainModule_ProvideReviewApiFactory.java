/*
 * Yields a ReviewApi by combining an EventApi, a ConfigApi and a PreferenceApi, taken from
 * providers, through MainModule.provideReviewApi. The factory keeps no state besides the module
 * and its providers, and it resolves them each time get runs. Whether instances are shared is
 * therefore decided by the providers' own scoping.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;

public final class MainModule_ProvideReviewApiFactory implements Factory<ReviewApi> {
  private final MainModule module;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  public MainModule_ProvideReviewApiFactory(MainModule module,
      Provider<EventApi> eventApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    this.module = module;
    this.eventApiProvider = eventApiProvider;
    this.configApiProvider = configApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
  }

  @Override
  public ReviewApi get() {
    // Resolution runs in the order event, config, then preference API, matching the module
    // method's parameters.
    return provideReviewApi(module, eventApiProvider.get(), configApiProvider.get(), preferenceApiProvider.get());
  }

  public static MainModule_ProvideReviewApiFactory create(MainModule module,
      Provider<EventApi> eventApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    return new MainModule_ProvideReviewApiFactory(module, eventApiProvider, configApiProvider, preferenceApiProvider);
  }

  public static ReviewApi provideReviewApi(MainModule instance, EventApi eventApi,
      ConfigApi configApi, PreferenceApi preferenceApi) {
    // Static entry point for values that are already resolved; it still fails with a
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewApi(eventApi, configApi, preferenceApi));
  }
}
