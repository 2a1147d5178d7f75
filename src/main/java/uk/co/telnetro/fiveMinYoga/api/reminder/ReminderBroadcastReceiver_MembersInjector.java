/*
 * Dagger members injector for ReminderBroadcastReceiver that sets its workerJobApi field from a
 * provider. injectMembers reads the provider on each call and delegates to the static
 * injectWorkerJobApi. That static method assigns the package-private field directly, which is why
 * the injector lives in the same package as the receiver.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi;

@DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ActivityContext",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderBroadcastReceiver_MembersInjector implements MembersInjector<ReminderBroadcastReceiver> {
  private final Provider<WorkerJobApi> workerJobApiProvider;

  public ReminderBroadcastReceiver_MembersInjector(Provider<WorkerJobApi> workerJobApiProvider) {
    // Stored and read later, so a new WorkerJobApi is requested on each injection.
    this.workerJobApiProvider = workerJobApiProvider;
  }

  public static MembersInjector<ReminderBroadcastReceiver> create(
      Provider<WorkerJobApi> workerJobApiProvider) {
    return new ReminderBroadcastReceiver_MembersInjector(workerJobApiProvider);
  }

  @Override
  public void injectMembers(ReminderBroadcastReceiver instance) {
    // Runs when the receiver's Hilt base class injects it during onReceive.
    injectWorkerJobApi(instance, workerJobApiProvider.get());
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.api.reminder.ReminderBroadcastReceiver.workerJobApi")
  public static void injectWorkerJobApi(ReminderBroadcastReceiver instance,
      WorkerJobApi workerJobApi) {
    // Direct field write, possible because workerJobApi has package-private access.
    instance.workerJobApi = workerJobApi;
  }
}
