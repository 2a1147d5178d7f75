package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

/** Stand-in for firebase-firestore's CollectionReference (see FirebaseFirestore). */
public class CollectionReference {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }

    public DocumentReference document(String id) {
        // Any id is joined onto the path as it is. Firestore reads a slash in the id as a path
        // separator and throws on a path that does not name a document.
        return new DocumentReference(firestore, path + "/" + id);
    }

    /** All documents directly in this collection, ordered by id. */
    public Task<QuerySnapshot> get() {
        return firestore.query(this);
    }
}
