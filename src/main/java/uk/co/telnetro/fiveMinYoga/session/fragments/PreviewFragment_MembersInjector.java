/*
 * Injects a PreviewFragment's ConfigApi field. injectMembers asks the stored provider for an
 * instance on each call and hands it to injectConfigApi, which can also be called directly.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<ConfigApi> configApiProvider;

  public PreviewFragment_MembersInjector(Provider<ConfigApi> configApiProvider) {
    this.configApiProvider = configApiProvider;
  }

  public static MembersInjector<PreviewFragment> create(Provider<ConfigApi> configApiProvider) {
    return new PreviewFragment_MembersInjector(configApiProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    injectConfigApi(instance, configApiProvider.get());
  }

  public static void injectConfigApi(PreviewFragment instance, ConfigApi configApi) {
    // Assigns the field directly, which compiles only because configApi is not private and both
    // classes share a package.
    instance.configApi = configApi;
  }
}
