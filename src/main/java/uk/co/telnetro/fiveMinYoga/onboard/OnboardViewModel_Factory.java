/*
 * Builds OnboardViewModel instances. get takes a ConfigApi from the provider on each call, while
 * newInstance accepts one directly.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;

public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  private final Provider<ConfigApi> configApiProvider;

  public OnboardViewModel_Factory(Provider<ConfigApi> configApiProvider) {
    this.configApiProvider = configApiProvider;
  }

  @Override
  public OnboardViewModel get() {
    // Creates a new view model and queries the provider again on every call. Nothing is cached.
    return newInstance(configApiProvider.get());
  }

  public static OnboardViewModel_Factory create(Provider<ConfigApi> configApiProvider) {
    return new OnboardViewModel_Factory(configApiProvider);
  }

  public static OnboardViewModel newInstance(ConfigApi configApi) {
    return new OnboardViewModel(configApi);
  }
}
