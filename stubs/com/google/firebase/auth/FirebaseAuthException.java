package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Stand-in for firebase-auth's FirebaseAuthException (see FirebaseAuth): a failure with its ERROR_* code. */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
