/*
 * Dependency-injection factory that builds PurchaseApiImpl from four providers, asking each
 * provider for its dependency on every get() call.
 */
package uk.co.telnetro.fiveMinYoga.api.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;

@SuppressWarnings("Duplicates")
public final class PurchaseApiImpl_Factory implements Factory<PurchaseApiImpl> {
	/**
	 * Each provider is held rather than its value, so get() can ask for the dependency again each
	 * time.
	 */
	private final Provider<PreferenceApi> preferenceApiProvider;
	private final Provider<ConcessionApi> concessionApiProvider;
	private final Provider<ConfigApi> configApiProvider;
	private final Provider<PurchaseRepository> repositoryProvider;

	public PurchaseApiImpl_Factory(Provider<PreferenceApi> preferenceApiProvider,
                                   Provider<ConcessionApi> concessionApiProvider,
                                   Provider<ConfigApi> configApiProvider,
                                   Provider<PurchaseRepository> repositoryProvider) {
		this.preferenceApiProvider = preferenceApiProvider;
		this.concessionApiProvider = concessionApiProvider;
        this.configApiProvider = configApiProvider;
        this.repositoryProvider = repositoryProvider;
	}

	@Override
	public PurchaseApiImpl get() {
		return newInstance(
				preferenceApiProvider.get(),
                concessionApiProvider.get(),
                configApiProvider.get(),
                repositoryProvider.get()
		);
	}

	/**
	 * Static entry point that wraps the four providers in a new factory without calling any of
	 * them yet.
	 */
	public static PurchaseApiImpl_Factory create(Provider<PreferenceApi> preferenceApiProvider,
                                                 Provider<ConcessionApi> concessionApiProvider,
                                                 Provider<ConfigApi> configApiProvider,
                                                 Provider<PurchaseRepository> repositoryProvider) {
		return new PurchaseApiImpl_Factory(
                preferenceApiProvider,
                concessionApiProvider,
                configApiProvider,
                repositoryProvider
        );
	}

	/**
	 * Builds the implementation directly from ready dependencies, bypassing the providers.
	 */
	public static PurchaseApiImpl newInstance(PreferenceApi preferenceApi,
                                              ConcessionApi concessionApi,
                                              ConfigApi configApi,
                                              PurchaseRepository repository) {
		return new PurchaseApiImpl(preferenceApi, concessionApi, configApi, repository);
	}
}
