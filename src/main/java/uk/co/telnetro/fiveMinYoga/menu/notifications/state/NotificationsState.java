/*
 * Immutable snapshot holding the reminder list and four flags. hasReminders throws if the list is
 * null.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications.state;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;

public record NotificationsState(
    List<Reminder> reminders,
    boolean motivation,
    boolean freeContent,
    boolean streak,
    boolean showFreeContent) {
  public boolean hasReminders() {
    return !reminders.isEmpty();
  }
}
