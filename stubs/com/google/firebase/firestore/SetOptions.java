package com.google.firebase.firestore;

/** Stand-in for firebase-firestore's SetOptions (see FirebaseFirestore): merge() keeps fields not written. */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
