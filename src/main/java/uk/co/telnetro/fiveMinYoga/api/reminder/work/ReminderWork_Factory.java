/*
 * Builds ReminderWork instances by combining the caller's Context and WorkerParameters with a
 * ReminderApi taken from a Provider.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderWork_Factory {
  private final Provider<ReminderApi> reminderApiProvider;

  public ReminderWork_Factory(Provider<ReminderApi> reminderApiProvider) {
    this.reminderApiProvider = reminderApiProvider;
  }

  @SuppressWarnings("NullAway")
  public ReminderWork get(Context context, WorkerParameters params) {
    // The provider is asked for a ReminderApi on every call, so each worker gets whatever that
    // provider returns at that moment.
    return newInstance(context, params, reminderApiProvider.get());
  }

  public static ReminderWork_Factory create(Provider<ReminderApi> reminderApiProvider) {
    return new ReminderWork_Factory(reminderApiProvider);
  }

  // Direct construction path used by get; the arguments pass through unchanged.
  public static ReminderWork newInstance(Context context, WorkerParameters params,
      ReminderApi reminderApi) {
    return new ReminderWork(context, params, reminderApi);
  }
}
