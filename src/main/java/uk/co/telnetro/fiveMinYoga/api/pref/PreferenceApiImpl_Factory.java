/*
 * Dagger factory that builds PreferenceApiImpl from a provider of the application Context.
 */
package uk.co.telnetro.fiveMinYoga.api.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceApiImpl_Factory implements Factory<PreferenceApiImpl> {
  private final Provider<Context> applicationContextProvider;

  public PreferenceApiImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Asks the provider for a Context and constructs a new PreferenceApiImpl on every call; this
   * class keeps no instance between calls.
   */
  @Override
  public PreferenceApiImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static PreferenceApiImpl_Factory create(Provider<Context> applicationContextProvider) {
    return new PreferenceApiImpl_Factory(applicationContextProvider);
  }

  /**
   * Builds an instance directly from a Context, without going through any provider.
   */
  public static PreferenceApiImpl newInstance(Context applicationContext) {
    return new PreferenceApiImpl(applicationContext);
  }
}
