/*
 * injectMembers pulls one HiltWorkerFactory from its provider and passes it to the static
 * injectWorkerFactory, which assigns it to the instance. Because that method is static, code
 * holding a factory can fill the field without building an injector.
 */
package uk.co.telnetro.fiveMinYoga;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainApplication's worker factory, which WorkManager's configuration hands out.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MainApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MainApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // The provider is asked again on every injection, so each instance gets whatever the provider
    // yields at that moment.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // Writes the package-private field directly, so the field cannot be private.
  public static void injectWorkerFactory(MainApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
