/*
 * Hands a URL to whichever app takes a view intent, ignoring null or empty links and logging,
 * rather than throwing, when no app can open it.
 */
package uk.co.telnetro.other.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class AppUtils {

    /**
     * Opens the link in the browser or the app that takes it; outside an activity in a new task.
     */
    public static void followToBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity has no task for the new screen to join, and starting
        // an activity from it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(AppUtils.class.getSimpleName(), "No app to open " + url);
        }
    }
}
