package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

/** Stand-in for firebase-functions' HttpsCallableReference (see FirebaseFunctions). */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        String mode = name.equals("sendVerificationEmail") ? "verifyEmail"
                : name.equals("sendPasswordResetEmail") ? "resetPassword" : null;
        if (mode == null) {
            return fail("Function not found: " + name, FirebaseFunctionsException.Code.NOT_FOUND);
        }
        Object email = data instanceof Map ? ((Map<?, ?>) data).get("email") : null;
        Object language = data instanceof Map ? ((Map<?, ?>) data).get("language") : null;
        if (email == null) {
            return fail("The email is missing.", FirebaseFunctionsException.Code.INVALID_ARGUMENT);
        }
        try {
            if (!FirebaseAuth.getInstance().mailActionLink(email.toString(), mode, language != null ? language.toString() : "en")) {
                return fail("No user with this email.", FirebaseFunctionsException.Code.NOT_FOUND);
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseFunctionsException(e.getMessage(), FirebaseFunctionsException.Code.INTERNAL, null));
        }
        // The result's data is always null here, while firebase-functions returns whatever the
        // deployed function sent back.
        return Tasks.forResult(new HttpsCallableResult(null));
    }

    private static Task<HttpsCallableResult> fail(String message, FirebaseFunctionsException.Code code) {
        return Tasks.forException(new FirebaseFunctionsException(message, code, null));
    }
}
