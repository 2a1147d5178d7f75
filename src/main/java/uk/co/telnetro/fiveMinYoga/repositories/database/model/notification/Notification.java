package uk.co.telnetro.fiveMinYoga.repositories.database.model.notification;

import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationType;

/**
 * One localised motivation message and the notification type it is shown for.
 */
public record Notification(NotificationType type, String message) {
}
