/*
 * Creates ConfigApiImpl instances for dependency injection. Each get call pulls a Context and a
 * PreferenceApi from their providers and passes them through newInstance to the constructor, so
 * every call builds a new ConfigApiImpl.
 */
package uk.co.telnetro.fiveMinYoga.api.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

public final class ConfigApiImpl_Factory implements Factory<ConfigApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  public ConfigApiImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    this.contextProvider = contextProvider;
    this.preferenceApiProvider = preferenceApiProvider;
  }

  @Override
  public ConfigApiImpl get() {
    return newInstance(contextProvider.get(), preferenceApiProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get is called.
   */
  public static ConfigApiImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    return new ConfigApiImpl_Factory(contextProvider, preferenceApiProvider);
  }

  public static ConfigApiImpl newInstance(Context context, PreferenceApi preferenceApi) {
    return new ConfigApiImpl(context, preferenceApi);
  }
}
