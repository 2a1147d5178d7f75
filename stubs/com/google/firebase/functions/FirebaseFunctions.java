package com.google.firebase.functions;

/**
 * Stand-in for Cloud Functions for Firebase (firebase-functions), which no registry here serves and
 * whose backend can't be reached. It runs the project's two callables on this machine:
 * sendVerificationEmail and sendPasswordResetEmail ({email, language}) mail an action link through
 * the local auth stand-in into the app's files/outbox/. An address without an account, or any other
 * callable name, answers NOT_FOUND.
 */
public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
