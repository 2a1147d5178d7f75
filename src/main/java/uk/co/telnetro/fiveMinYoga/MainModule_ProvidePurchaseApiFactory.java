/*
 * Adapts MainModule.providePurchaseApi to Dagger: get() resolves a PreferenceApi, a ConcessionApi,
 * a ConfigApi and a PurchaseRepository in that order and passes them, with the module, to the
 * static providePurchaseApi. That method throws on a null result. ConcessionApi is itself one of
 * the inputs, so building a PurchaseApi also builds whatever the concession provider needs. No
 * value is cached between calls.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;

/**
 * Supplies PurchaseApi from preferences, concession, config and the purchase repository.
 */
public final class MainModule_ProvidePurchaseApiFactory implements Factory<PurchaseApi> {
  private final MainModule module;

  private final Provider<PreferenceApi> prefsProvider;

  /**
   * Taking a Provider rather than a ConcessionApi defers the concession build until get() runs.
   */
  private final Provider<ConcessionApi> concessionProvider;

  private final Provider<ConfigApi> configProvider;

  private final Provider<PurchaseRepository> repositoryProvider;

  public MainModule_ProvidePurchaseApiFactory(MainModule module, Provider<PreferenceApi> prefsProvider, Provider<ConcessionApi> concessionProvider, Provider<ConfigApi> configProvider, Provider<PurchaseRepository> repositoryProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.concessionProvider = concessionProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PurchaseApi get() {
    // The providers run left to right, preferences first and repository last; if one throws, the
    // providers after it are not called and no PurchaseApi is built.
    return providePurchaseApi(module, prefsProvider.get(), concessionProvider.get(), configProvider.get(), repositoryProvider.get());
  }

  public static MainModule_ProvidePurchaseApiFactory create(MainModule module, Provider<PreferenceApi> prefsProvider, Provider<ConcessionApi> concessionProvider, Provider<ConfigApi> configProvider, Provider<PurchaseRepository> repositoryProvider) {
    return new MainModule_ProvidePurchaseApiFactory(module, prefsProvider, concessionProvider, configProvider, repositoryProvider);
  }

  public static PurchaseApi providePurchaseApi(MainModule instance, PreferenceApi prefs, ConcessionApi concession, ConfigApi config, PurchaseRepository repository) {
    // checkNotNullFromProvides stops a null PurchaseApi here, so callers of get() never receive
    // one.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseApi(prefs, concession, config, repository));
  }
}
