package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/** Stand-in for firebase-firestore's DocumentReference (see FirebaseFirestore). */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.read(this);
    }

    public Task<Void> set(Object data) {
        // The write completes as soon as the file is written. Firestore's task completes only when
        // its backend acknowledges the write.
        return firestore.batch().set(this, data).commit();
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.batch().set(this, data, options).commit();
    }
}
