/*
 * Declares the assisted factory that builds ReminderWork from the work runtime's Context and
 * parameters.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ReminderWork_AssistedFactory extends WorkerAssistedFactory<ReminderWork> {
}
