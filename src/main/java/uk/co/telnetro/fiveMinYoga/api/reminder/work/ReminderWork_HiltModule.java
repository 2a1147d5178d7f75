/*
 * Adds ReminderWork's assisted factory to the map of worker factories.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface ReminderWork_HiltModule {
  /**
   * The key must equal ReminderWork's fully qualified class name, because that string is used to
   * look up its factory.
   */
  @Binds
  @IntoMap
  @StringKey("uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ReminderWork_AssistedFactory factory);
}
