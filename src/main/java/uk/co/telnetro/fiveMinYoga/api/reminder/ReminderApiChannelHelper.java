/*
 * Static helpers that build a NotificationChannel on API 26 and later, kept apart so callers on
 * older versions don't touch the channel class directly.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class ReminderApiChannelHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(@NonNull String id, @NonNull final CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void prepare() {
    }

    /**
     * Private so the helper is only used through its static methods.
     */
    private ReminderApiChannelHelper() {
    }
}
