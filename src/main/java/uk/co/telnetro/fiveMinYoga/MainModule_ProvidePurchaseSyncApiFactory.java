/*
 * Supplies a PurchaseSyncApi on demand by taking a context, preferences, a remote repository and a
 * purchase repository from their providers and handing them to MainModule.providePurchaseSyncApi.
 * The constructor and create only store the module and the four providers, so nothing is resolved
 * until get is called. Each get call asks every provider again, so whether callers share one
 * instance depends on those providers and the module method, not on this class. The static
 * providePurchaseSyncApi lets callers that already hold the values skip the providers, and both
 * paths reject a null result.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;

public final class MainModule_ProvidePurchaseSyncApiFactory implements Factory<PurchaseSyncApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public MainModule_ProvidePurchaseSyncApiFactory(MainModule module,
      Provider<Context> contextProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceApiProvider = preferenceApiProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public PurchaseSyncApi get() {
    // Providers are asked in parameter order (context, preferences, remote repository, then
    // purchase repository), all before the module method runs.
    return providePurchaseSyncApi(module, contextProvider.get(), preferenceApiProvider.get(), remoteRepositoryProvider.get(), purchaseRepositoryProvider.get());
  }

  public static MainModule_ProvidePurchaseSyncApiFactory create(MainModule module,
      Provider<Context> contextProvider, Provider<PreferenceApi> preferenceApiProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new MainModule_ProvidePurchaseSyncApiFactory(module, contextProvider, preferenceApiProvider, remoteRepositoryProvider, purchaseRepositoryProvider);
  }

  public static PurchaseSyncApi providePurchaseSyncApi(MainModule instance, Context context,
      PreferenceApi preferenceApi, RemoteRepository remoteRepository,
      PurchaseRepository purchaseRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseSyncApi(context, preferenceApi, remoteRepository, purchaseRepository));
  }
}
