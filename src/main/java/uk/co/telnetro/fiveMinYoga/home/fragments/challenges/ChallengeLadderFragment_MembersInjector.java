/*
 * Fills ChallengeLadderFragment's two injected fields from a pair of providers. The constructor or
 * create stores the providers. Each injectMembers call asks each provider for a value and writes
 * it with the static injectConfigApi and injectEventApi helpers, configApi first.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeLadderFragment_MembersInjector implements MembersInjector<ChallengeLadderFragment> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<EventApi> eventApiProvider;

  public ChallengeLadderFragment_MembersInjector(Provider<ConfigApi> configApiProvider,
      Provider<EventApi> eventApiProvider) {
    this.configApiProvider = configApiProvider;
    this.eventApiProvider = eventApiProvider;
  }

  public static MembersInjector<ChallengeLadderFragment> create(
      Provider<ConfigApi> configApiProvider, Provider<EventApi> eventApiProvider) {
    return new ChallengeLadderFragment_MembersInjector(configApiProvider, eventApiProvider);
  }

  @Override
  public void injectMembers(ChallengeLadderFragment instance) {
    // get() is called on every injection, so whether two fragments share one instance depends on
    // how the provider's binding is scoped.
    injectConfigApi(instance, configApiProvider.get());
    injectEventApi(instance, eventApiProvider.get());
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengeLadderFragment.configApi")
  public static void injectConfigApi(ChallengeLadderFragment instance, ConfigApi configApi) {
    // A direct field write, which compiles only because configApi is package-visible and this
    // class is in the fragment's package.
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengeLadderFragment.eventApi")
  public static void injectEventApi(ChallengeLadderFragment instance, EventApi eventApi) {
    // Same direct write for eventApi, under the same package-visibility rule.
    instance.eventApi = eventApi;
  }
}
