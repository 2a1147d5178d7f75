/*
 * Wraps Firebase Authentication and two Firebase callable functions behind AccountApi, turning
 * each asynchronous task into an Observer callback. Account actions such as create, sign-in and
 * delete report a RequestStatus whose error text and clear flag come from parseError, which maps
 * Firebase error codes to localized strings. The current user is read fresh from FirebaseAuth on
 * every call rather than cached, so each method reflects sign-in state at the moment it runs. The
 * locale from LocaleApi is applied both to FirebaseAuth and to every callable request.
 */
package uk.co.telnetro.fiveMinYoga.api.account;

import android.content.Context;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class AccountApiImpl implements AccountApi {
    private final FirebaseFunctions functions;
    private final Context context;
    private final FirebaseAuth firebaseAuth;
    private final LocaleApi localeApi;

    public AccountApiImpl(Context context, LocaleApi localeApi) {
        this.context = context;
        this.localeApi = localeApi;
        functions = FirebaseFunctions.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();
        // Emails generated by Firebase Auth use this language code; the callable functions below
        // pass the locale separately in their request data.
        firebaseAuth.setLanguageCode(localeApi.getLocale());
    }

    /**
     * A null observer is allowed: the task still runs and the result is only logged. Success
     * reports clear=false, and failure takes its message and clear flag from parseError.
     */
    public void createUser(String email, String password, Observer<RequestStatus> complete) {
        firebaseAuth.createUserWithEmailAndPassword(email, password).addOnSuccessListener(authResult -> {
            Logger.i("Create user completed");
            if (complete != null) {
                complete.onChanged(new RequestStatus(true, null, false));
            }
        }).addOnFailureListener(e -> {
            Logger.e("Create user has failed: %s", e.getMessage());
            Pair<String, Boolean> error = parseError(e);
            if (complete != null) {
                complete.onChanged(new RequestStatus(false, error.first, error.second));
            }
        });
    }

    public void signInUser(String email, String password, Observer<RequestStatus> complete) {
        Logger.i("SignInUser attempt started");
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnSuccessListener(authResult -> {
            Logger.i("Sign-in user completed");
            if (complete != null) {
                complete.onChanged(new RequestStatus(true, null, false));
            }
        }).addOnFailureListener(e -> {
            Logger.e("Sign-in user has failed: %s", e.getMessage());
            Pair<String, Boolean> error = parseError(e);
            if (complete != null) {
                complete.onChanged(new RequestStatus(false, error.first, error.second));
            }
        });
    }

    public boolean isEmailVerified() {
        // A signed-out user counts as unverified.
        return getUser() != null && getUser().isEmailVerified();
    }

    public boolean isSingedIn() {
        return getUser() != null;
    }

    public void singOut() {
        firebaseAuth.signOut();
        Logger.i("Sign out has been completed.");
    }

    public FirebaseUser getUser() {
        return firebaseAuth.getCurrentUser();
    }

    /**
     * Returns an empty string when nobody is signed in.
     */
    public String getEmail() {
        String email = "";
        if (getUser() != null) {
            email = getUser().getEmail();
        }
        Logger.i("Email retrieved: %s", email);
        return email;
    }

    /**
     * Reports true once the reload task finishes, whether or not it succeeded, and false at once
     * when no user is signed in. Callers must read isEmailVerified afterwards to learn the new
     * state.
     */
    public void reload(Observer<Boolean> complete) {
        if (getUser() != null) {
            getUser().reload().addOnCompleteListener(task -> {
                if (complete != null) {
                    complete.onChanged(true);
                }
            });
        } else {
            if (complete != null) {
                complete.onChanged(false);
            }
        }
    }

    /**
     * Reloads only when the network is up and the cached user is not yet verified. Signed-out
     * users also take the reload branch, where reload reports false. In every other case the
     * callback gets false without a server call, so true means only that a fresh reload ran.
     */
    public void checkVerification(Observer<Boolean> callback) {
        boolean isEmailVerified = isEmailVerified();
        boolean isNetworkAvailable = AppUtils.isNetworkConnected(context);
        if (isNetworkAvailable && !isEmailVerified) {
            reload(callback);
        } else {
            Logger.i(
                    "Background reload is not required or available. Network: %s. Signed: %s. Verified: %s",
                    isNetworkAvailable, isSingedIn(), isEmailVerified);
            if (callback != null) {
                callback.onChanged(false);
            }
        }
    }

    /**
     * Success means the sign-in is recent enough for sensitive operations. A null callback is only
     * tolerated once a user exists, since the signed-out branch calls it directly.
     */
    public void hasRecentLogin(Observer<RequestStatus> callback) {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user == null) {
            callback.onChanged(new RequestStatus(false));
            return;
        }
        // An email change request fails with ERROR_REQUIRES_RECENT_LOGIN when the sign-in is too old.
        user.verifyBeforeUpdateEmail("test@gmail.com").addOnSuccessListener(task -> {
            Logger.i("Recent login validated.");
            if (callback != null) {
                callback.onChanged(new RequestStatus(true));
            }
        }).addOnFailureListener(e -> {
            String errorCode = getErrorCode(e);
            Logger.i("Recent loin failure. Code: %s. Message: %s", errorCode, e.getLocalizedMessage());
            if (callback != null) {
                // Only ERROR_REQUIRES_RECENT_LOGIN counts as a stale login. Any other failure,
                // including non-auth exceptions that getErrorCode maps to UNKNOWN, reports success
                // while still carrying the error message.
                callback.onChanged(new RequestStatus(!errorCode.equals("ERROR_REQUIRES_RECENT_LOGIN"), e.getLocalizedMessage(), false));
            }
        });
    }

    /**
     * The callback must be non-null, since every branch invokes it directly. A signed-out caller
     * gets a plain failure with no error text.
     */
    public void deleteUser(Observer<RequestStatus> callback) {
        FirebaseUser user = firebaseAuth.getCurrentUser();

        if (user != null) {
            user
                    .delete()
                    .addOnSuccessListener(v -> {
                        // Signing out before the callback clears the local session, so isSingedIn
                        // is already false when the caller is told.
                        singOut();
                        callback.onChanged(new RequestStatus(true));
                    })
                    .addOnFailureListener(e -> {
                        Logger.e("User has not been deleted. Error: " + e.getMessage());
                        Pair<String, Boolean> error = parseError(e);
                        callback.onChanged(new RequestStatus(false, error.first, error.second));
                    });
        } else {
            callback.onChanged(new RequestStatus(false));
        }
    }

    /**
     * Forces a token refresh to learn whether the account still exists on the server. The callback
     * fires only with true, and only when the refresh fails with ERROR_USER_NOT_FOUND. When signed
     * out, when the token refreshes, or on any other error, it is never called.
     */
    public void verifyDeletion(Observer<Boolean> callback) {
        FirebaseUser currentUser = getUser();
        if (currentUser == null) {
            Logger.i("User is not signed in. Skip delete verification...");
            return;
        }
        currentUser.getIdToken(true).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Logger.i("User is signed in and exist. Skip delete verification...");
                return;
            }
            Exception exception = task.getException();
            if (exception instanceof FirebaseAuthException) {
                String errorCode = ((FirebaseAuthException) exception).getErrorCode();
                Logger.e("Check delete request code: %1s. Message: %2s", errorCode, exception.getMessage());
                if ("ERROR_USER_NOT_FOUND".equals(errorCode)) {
                    Logger.i("User was not found. Delete all data.");
                    if (callback != null) {
                        callback.onChanged(true);
                    }
                } else {
                    Logger.i("Skip deletion. Error code does not match: %s", errorCode);
                }
            } else {
                Logger.w("Exception is not AuthType related. Skip delete verification. Message: %s", exception != null ? exception.getMessage() : "Null");
            }
        });
    }

    public String getUserId() {
        // Signed-out callers get a new random UUID on every call, so the value is not stable
        // across calls.
        return getUser() != null ? getUser().getUid() : UUID.randomUUID().toString();
    }

    @Override
    public void sendPasswordResetEmail(String email, Observer<RequestStatus> complete) {
        // Sent through a callable function rather than FirebaseAuth, so failures arrive as
        // FirebaseFunctionsException and go through that branch of parseError.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("email", email);
        requestData.put("language", localeApi.getLocale());
        functions
                .getHttpsCallable("sendPasswordResetEmail")
                .call(requestData)
                .addOnSuccessListener(result -> {
                    if (complete != null) {
                        complete.onChanged(new RequestStatus(true, null, false));
                    }
                })
                .addOnFailureListener(e -> {
                    Pair<String, Boolean> error = parseError(e);
                    if (complete != null) {
                        complete.onChanged(new RequestStatus(false, error.first, error.second));
                    }
                });
    }

    @Override
    public void sendVerifyEmailLetter(Observer<RequestStatus> complete) {
        // Without a user there is no address to send to, so this fails at once with the generic
        // account error and clear=false.
        if (getUser() == null) {
            if (complete != null) {
                complete.onChanged(new RequestStatus(false, context.getString(R.string.account_error), false));
            }
            return;
        }
        Map<String, String> requestData = new HashMap<>();
        requestData.put("email", getUser().getEmail());
        requestData.put("language", localeApi.getLocale());
        functions
                .getHttpsCallable("sendVerificationEmail")
                .call(requestData)
                .addOnSuccessListener(result -> {
                    Logger.i("Email verification email has been sent.");
                    if (complete != null) {
                        complete.onChanged(new RequestStatus(true, null, false));
                    }
                    // The toast is shown after the callback, and only on success.
                    Toast.makeText(context, R.string.account_email_sent, Toast.LENGTH_SHORT).show();
                })
                .addOnFailureListener(e -> {
                    Pair<String, Boolean> error = parseError(e);
                    if (complete != null) {
                        complete.onChanged(new RequestStatus(false, error.first, error.second));
                    }
                });
    }

    /**
     * Turns an exception into a user-facing message and a flag telling the form whether to clear
     * its fields. Rate limiting returns early with clear=true. For example, ERROR_WRONG_PASSWORD
     * yields the invalid-password text with clear=false, so the typed values stay, while
     * ERROR_EMAIL_ALREADY_IN_USE yields the email-in-use text with clear=true.
     */
    private Pair<String, Boolean> parseError(Exception exception) {
        if (exception instanceof FirebaseTooManyRequestsException) {
            Logger.w("Firebase: too many requests block.");
            return new Pair<>(context.getString(R.string.account_too_many_requests), true);
        }
        String errorMessage = null;
        // Fields are cleared by default; only the three credential codes below keep them.
        boolean clearFields = true;
        if (exception instanceof FirebaseAuthException firebaseAuthException) {
            String errorCode = firebaseAuthException.getErrorCode();
            Logger.e("Account request code: %s. Message: %s", errorCode, firebaseAuthException.getMessage());
            // Auth codes not listed here leave errorMessage null and fall through to the generic
            // message at the end.
            switch (errorCode) {
                case "ERROR_USER_NOT_FOUND" -> {
                    errorMessage = context.getString(R.string.account_no_user);
                }
                case "ERROR_EMAIL_ALREADY_IN_USE",
                        "ERROR_CREDENTIAL_ALREADY_IN_USE" -> {
                    errorMessage = context.getString(R.string.account_email_inuse);
                }
                case "ERROR_INVALID_CREDENTIAL",
                        "ERROR_WRONG_PASSWORD",
                        "ERROR_INVALID_EMAIL" -> {
                    errorMessage = context.getString(R.string.account_invalid_password);
                    clearFields = false;
                }
            }
        }
        if (exception instanceof FirebaseFunctionsException firebaseFunctionsException) {
            FirebaseFunctionsException.Code code = firebaseFunctionsException.getCode();
            Object details = firebaseFunctionsException.getDetails();
            Logger.e("Firebase functions request error. Code: %s. Details: %s", code, details);
            // NOT_FOUND and INTERNAL are shown as a missing user; other codes use the exception's
            // own localized message.
            switch (code) {
                case NOT_FOUND,
                        INTERNAL -> {
                    errorMessage = context.getString(R.string.account_no_user);
                }
                default ->
                        errorMessage = firebaseFunctionsException.getLocalizedMessage();
            }
        }

        String accountError = context.getString(R.string.account_error);
        // Unrecognized errors join the generic account error and the raw exception message with a
        // blank line between them.
        if (errorMessage == null) {
            errorMessage = accountError + "\n\n" + exception.getLocalizedMessage();
        }
        Logger.e("Firebase error detected. Message: %s", errorMessage);
        return new Pair<>(errorMessage, clearFields);
    }

    /**
     * Non-auth exceptions map to UNKNOWN, which matches no Firebase auth code checked by callers.
     */
    private String getErrorCode(Exception e) {
        if (e instanceof FirebaseAuthException firebaseAuthException) {
            return firebaseAuthException.getErrorCode();
        }
        return "UNKNOWN";
    }
}
