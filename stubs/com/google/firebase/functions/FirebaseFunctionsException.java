package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

/** Stand-in for firebase-functions' FirebaseFunctionsException (see FirebaseFunctions). */
public class FirebaseFunctionsException extends FirebaseException {
    /**
     * Only 3 of the library's 17 codes; code naming others won't compile.
     */
    public enum Code { INVALID_ARGUMENT, NOT_FOUND, INTERNAL }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }
}
