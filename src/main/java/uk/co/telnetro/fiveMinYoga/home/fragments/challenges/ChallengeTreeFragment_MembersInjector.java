/*
 * Dagger members injector for ChallengeTreeFragment. It holds one provider each for ConfigApi and
 * EventApi, and injectMembers draws a value from each and writes it into the fragment through the
 * static helpers. The helpers assign the fields directly, so the fragment's configApi and eventApi
 * must stay visible within this package.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ChallengeTreeFragment_MembersInjector implements MembersInjector<ChallengeTreeFragment> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<EventApi> eventApiProvider;

  public ChallengeTreeFragment_MembersInjector(Provider<ConfigApi> configApiProvider,
      Provider<EventApi> eventApiProvider) {
    this.configApiProvider = configApiProvider;
    this.eventApiProvider = eventApiProvider;
  }

  public static MembersInjector<ChallengeTreeFragment> create(
      Provider<ConfigApi> configApiProvider, Provider<EventApi> eventApiProvider) {
    return new ChallengeTreeFragment_MembersInjector(configApiProvider, eventApiProvider);
  }

  @Override
  public void injectMembers(ChallengeTreeFragment instance) {
    // A provider is asked for a value on each call, and whether repeated calls return the same
    // object depends on how the binding is scoped.
    injectConfigApi(instance, configApiProvider.get());
    injectEventApi(instance, eventApiProvider.get());
  }

  // This helper is static, so it can be called without an injector instance, and it writes the
  // field directly with no null check.
  public static void injectConfigApi(ChallengeTreeFragment instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  public static void injectEventApi(ChallengeTreeFragment instance, EventApi eventApi) {
    instance.eventApi = eventApi;
  }
}
