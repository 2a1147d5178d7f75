/*
 * Hilt entry point, installed in the singleton component, through which the generated receiver
 * base class injects ReminderBroadcastReceiver's fields.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReminderBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ReminderBroadcastReceiver_GeneratedInjector {
  void injectReminderBroadcastReceiver(ReminderBroadcastReceiver reminderBroadcastReceiver);
}
