package com.google.firebase.auth;

/** Stand-in for firebase-auth's GetTokenResult (see FirebaseAuth): an id token minted on this machine. */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
