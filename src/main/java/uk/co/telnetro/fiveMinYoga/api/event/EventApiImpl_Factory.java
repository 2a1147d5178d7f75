package uk.co.telnetro.fiveMinYoga.api.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Builds EventApiImpl for Dagger injection. The context and preference providers are stored at
 * construction but only read inside get(). Each get() call therefore resolves both dependencies
 * and creates a new EventApiImpl.
 */
public final class EventApiImpl_Factory implements Factory<EventApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  public EventApiImpl_Factory(
      Provider<Context> contextProvider, Provider<PreferenceApi> preferenceApiProvider) {
    this.contextProvider = contextProvider;
    this.preferenceApiProvider = preferenceApiProvider;
  }

  @Override
  public EventApiImpl get() {
    return newInstance(contextProvider.get(), preferenceApiProvider.get());
  }

  public static EventApiImpl_Factory create(
      Provider<Context> contextProvider, Provider<PreferenceApi> preferenceApiProvider) {
    return new EventApiImpl_Factory(contextProvider, preferenceApiProvider);
  }

  /**
   * Lets a caller construct the instance from dependencies it has already resolved, without going
   * through the providers.
   */
  public static EventApiImpl newInstance(Context context, PreferenceApi preferenceApi) {
    return new EventApiImpl(context, preferenceApi);
  }
}
