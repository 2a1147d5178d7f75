/*
 * Builds ReviewApiImpl from three providers, one each for EventApi, ConfigApi and PreferenceApi,
 * and resolves them only when get is called.
 */
package uk.co.telnetro.fiveMinYoga.api.review;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewApiImpl_Factory implements Factory<ReviewApiImpl> {
  private final Provider<EventApi> eventApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  public ReviewApiImpl_Factory(Provider<EventApi> eventApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PreferenceApi> preferenceApiProvider) {
    this.eventApiProvider = eventApiProvider;
    this.configApiProvider = configApiProvider;
    this.preferenceApiProvider = preferenceApiProvider;
  }

  // Each call asks all three providers again and constructs a new ReviewApiImpl; nothing is cached
  // here.
  @Override
  public ReviewApiImpl get() {
    return newInstance(eventApiProvider.get(), configApiProvider.get(), preferenceApiProvider.get());
  }

  // Only stores the providers; no dependency is resolved until get.
  public static ReviewApiImpl_Factory create(Provider<EventApi> eventApiProvider,
      Provider<ConfigApi> configApiProvider, Provider<PreferenceApi> preferenceApiProvider) {
    return new ReviewApiImpl_Factory(eventApiProvider, configApiProvider, preferenceApiProvider);
  }

  // The argument order must match the ReviewApiImpl constructor: events, config, then preferences.
  public static ReviewApiImpl newInstance(EventApi eventApi, ConfigApi configApi,
      PreferenceApi preferenceApi) {
    return new ReviewApiImpl(eventApi, configApi, preferenceApi);
  }
}
