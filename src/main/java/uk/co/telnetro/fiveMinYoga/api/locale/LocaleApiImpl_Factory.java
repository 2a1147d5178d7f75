package uk.co.telnetro.fiveMinYoga.api.locale;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies LocaleApiImpl for Dagger injection. Each get() call resolves PreferenceApi and builds a
 * new instance, and that instance reads the stored locale in its constructor.
 */
public final class LocaleApiImpl_Factory implements Factory<LocaleApiImpl> {
  private final Provider<PreferenceApi> preferenceApiProvider;

  public LocaleApiImpl_Factory(Provider<PreferenceApi> preferenceApiProvider) {
    this.preferenceApiProvider = preferenceApiProvider;
  }

  @Override
  public LocaleApiImpl get() {
    return newInstance(preferenceApiProvider.get());
  }

  public static LocaleApiImpl_Factory create(Provider<PreferenceApi> preferenceApiProvider) {
    return new LocaleApiImpl_Factory(preferenceApiProvider);
  }

  /**
   * Builds the instance directly from an already-resolved PreferenceApi.
   */
  public static LocaleApiImpl newInstance(PreferenceApi preferenceApi) {
    return new LocaleApiImpl(preferenceApi);
  }
}
