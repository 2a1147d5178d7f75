/*
 * Produces a WorkerJobApi from a Context by calling MainModule.provideWorkerApi, and reads the
 * context provider each time get is called.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi;

public final class MainModule_ProvideWorkerApiFactory implements Factory<WorkerJobApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideWorkerApiFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerJobApi get() {
    // Only one dependency is needed, so get just forwards the current Context.
    return provideWorkerApi(module, contextProvider.get());
  }

  public static MainModule_ProvideWorkerApiFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvideWorkerApiFactory(module, contextProvider);
  }

  public static WorkerJobApi provideWorkerApi(MainModule instance, Context context) {
    // The module method's result must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerApi(context));
  }
}
