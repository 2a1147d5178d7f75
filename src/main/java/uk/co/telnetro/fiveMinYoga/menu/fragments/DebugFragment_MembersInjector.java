/*
 * Fills DebugFragment's four injected fields from Dagger providers. create wraps the providers,
 * and each injectMembers call takes one instance from every provider and assigns it through the
 * static per-field methods. Those static methods write the fields directly, which works because
 * the fields are package-private and this class shares their package.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;

@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("cast")
public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  /**
   * Stores providers rather than instances, so values are fetched only when injectMembers runs.
   */
  private final Provider<PreferenceApi> preferenceApiProvider;

  private final Provider<ConcessionApi> concessionApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  /**
   * Keeps the four providers; nothing is fetched at construction.
   */
  public DebugFragment_MembersInjector(Provider<PreferenceApi> preferenceApiProvider,
      Provider<ConcessionApi> concessionApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.preferenceApiProvider = preferenceApiProvider;
    this.concessionApiProvider = concessionApiProvider;
    this.configApiProvider = configApiProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DebugFragment> create(
      Provider<PreferenceApi> preferenceApiProvider,
      Provider<ConcessionApi> concessionApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DebugFragment_MembersInjector(preferenceApiProvider, concessionApiProvider, configApiProvider, databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // unset.
    injectPreferenceApi(instance, preferenceApiProvider.get());
    injectConcessionApi(instance, concessionApiProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  /**
   * Names the field this method writes; a caller can use it to set preferenceApi alone, without
   * the other three.
   */
  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment.preferenceApi")
  public static void injectPreferenceApi(DebugFragment instance, PreferenceApi preferenceApi) {
    instance.preferenceApi = preferenceApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment.concessionApi")
  public static void injectConcessionApi(DebugFragment instance, ConcessionApi concessionApi) {
    instance.concessionApi = concessionApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment.configApi")
  public static void injectConfigApi(DebugFragment instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment.databaseRepository")
  public static void injectDatabaseRepository(DebugFragment instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }
}
