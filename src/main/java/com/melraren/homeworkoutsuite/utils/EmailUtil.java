/*
 * Opens a mail composer addressed to Constants.EMAIL, with a subject built from a fixed word and
 * the current locale. It does nothing when no app can handle the intent.
 */
package com.melraren.homeworkoutsuite.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailUtil {

    public static void sendSupportMail(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, buildSubject());
        emailIntent.setData(Uri.parse("mailto:" + Constants.EMAIL));
        // Lets the activity start from a context that is not an Activity, such as the application.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(emailIntent);
        } catch (ActivityNotFoundException exception) {
            // no mail app available; nothing to do
        }
    }

    private static String buildSubject(){
        // With a locale string of "en", this yields "YOGA Android EN".
        return "yoga".toUpperCase() + " Android " + LocaleResolver.getLocale().toUpperCase();
    }
}
