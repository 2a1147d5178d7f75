/*
 * Contract for checking whether notifications are allowed, storing an on/off flag per content
 * type, and scheduling or cancelling content and streak reminders. The provide method supplies the
 * message texts and onboarding questions that scheduling draws on.
 */
package uk.co.telnetro.fiveMinYoga.api.notifications;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationContentType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.notification.Notification;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;

public interface NotificationsApi {
    boolean areNotificationsAllowed();

    boolean isEnabled(NotificationContentType type);

    void setEnabled(NotificationContentType type, boolean value);

    void schedule(NotificationContentType contentType);

    void scheduleStreak();

    void cancel(NotificationContentType contentType);

    void cancelStreak();

    void dropFreeContent();

    void provide(List<Notification> notifications, List<OnboardQuestion> questions);
}
