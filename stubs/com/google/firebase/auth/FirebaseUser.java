package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

/**
 * Stand-in for firebase-auth's FirebaseUser (see FirebaseAuth): a signed-in account whose e-mail and
 * verified flag are read when signed in and refreshed by reload(), as the real user object does.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private String email;
    private boolean emailVerified;
    /**
     * The token is cached until forceRefresh is given, and it never expires. Firebase's
     * getIdToken(false) fetches a new token once the cached one has expired.
     */
    String token;

    FirebaseUser(FirebaseAuth auth, String uid, JSONObject stored) {
        this.auth = auth;
        this.uid = uid;
        update(stored);
    }

    void update(JSONObject stored) {
        email = stored.optString("email");
        emailVerified = stored.optBoolean("verified");
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> reload() {
        return auth.reload(this);
    }

    /** Fails with ERROR_REQUIRES_RECENT_LOGIN when the last sign-in is older than five minutes. */
    public Task<Void> delete() {
        return auth.delete(this);
    }

    /** With forceRefresh the account is checked first; a removed one fails with ERROR_USER_NOT_FOUND. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return auth.getIdToken(this, forceRefresh);
    }

    /** Mails a verifyAndChangeEmail link to newEmail; needs a recent sign-in like delete(). */
    public Task<Void> verifyBeforeUpdateEmail(String newEmail) {
        return auth.verifyBeforeUpdateEmail(this, newEmail);
    }
}
