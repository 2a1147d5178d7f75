/*
 * Names the three kinds of notification content; PrefConstants holds one notification key per
 * kind.
 */
package uk.co.telnetro.fiveMinYoga.api.notifications.entities;

public enum NotificationContentType {
    MOTIVATION,
    FREE_CONTENT,
    STREAK
}
