package com.google.firebase.auth;

/** Stand-in for firebase-auth's AuthResult (see FirebaseAuth): the user a sign-in or sign-up produced. */
public interface AuthResult {
    FirebaseUser getUser();
}
