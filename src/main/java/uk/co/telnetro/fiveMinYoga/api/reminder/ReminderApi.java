/*
 * Declares the reminder operations: setting and cancelling alarms and posting notifications. The
 * overloads take either a stored Reminder or a raw time, action and id with optional notification
 * title, description, type and weekdays. reschedule(int) finds a reminder by id and schedules it
 * again. The notify overloads take either string resources or ready strings.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;

public interface ReminderApi {
    /**
     * Works from the reminder's stored time and weekdays instead of explicit arguments.
     */
    void schedule(@NonNull final Reminder reminder);

    void schedule(long timeMs, @NonNull String action, int id);

    void schedule(long timeMs, @NonNull String action, int id, @Nullable String notificationTitle, @Nullable String notificationDescription, @Nullable String notificationType, @Nullable String weekdays);

    void cancel(@NonNull final Reminder reminder);

    void cancel(@NonNull String action, int id);

    void cancel(@NonNull String action, int id, @Nullable String notificationTitle, @Nullable String notificationDescription, @Nullable String notificationType, @Nullable String weekdays);

    void reschedule(int id);

    void notify(int id, Integer titleRes, @StringRes int description);

    void notify(int id, String title, String description, String type);
}
