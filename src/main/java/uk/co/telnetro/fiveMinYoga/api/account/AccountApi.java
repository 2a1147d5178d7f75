/*
 * Asynchronous account operations that report back through Observer callbacks: RequestStatus for
 * actions that can fail with a message, and Boolean for reload and verification checks.
 */
package uk.co.telnetro.fiveMinYoga.api.account;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;

public interface AccountApi {
    void createUser(String email, String password, Observer<RequestStatus> complete);
    void signInUser(String email, String password, Observer<RequestStatus> complete);
    boolean isEmailVerified();
    boolean isSingedIn();
    void singOut();
    FirebaseUser getUser();
    String getEmail();
    void reload(Observer<Boolean> complete);
    /**
     * In the implementation, a callback value of true means a reload ran, not that the email is
     * verified.
     */
    void checkVerification(Observer<Boolean> callback);
    void hasRecentLogin(Observer<RequestStatus> callback);
    void deleteUser(Observer<RequestStatus> callback);
    void verifyDeletion(Observer<Boolean> callback);

    String getUserId();

    void sendPasswordResetEmail(String email, Observer<RequestStatus> complete);

    void sendVerifyEmailLetter(Observer<RequestStatus> complete);
}
