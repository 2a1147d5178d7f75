package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for firebase-firestore's WriteBatch (see FirebaseFirestore): writes stored together on commit. */
public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference reference, Object data) {
        return set(reference, data, null);
    }

    @SuppressWarnings("unchecked")
    public WriteBatch set(DocumentReference reference, Object data, SetOptions options) {
        // Mapped now, as the real batch does, so later changes to the bean are not written.
        writes.add(new Write(reference.getPath(), (Map<String, Object>) Mapper.serialize(data), options != null));
        return this;
    }

    public WriteBatch delete(DocumentReference reference) {
        writes.add(new Write(reference.getPath(), null, false));
        return this;
    }

    /**
     * firebase-firestore rejects any use of a batch after commit(), but this one keeps accepting
     * writes into the list it handed over.
     */
    public Task<Void> commit() {
        return firestore.commit(writes);
    }

    static final class Write {
        final String path;
        final Map<String, Object> data;
        final boolean merge;

        Write(String path, Map<String, Object> data, boolean merge) {
            this.path = path;
            this.data = data;
            this.merge = merge;
        }
    }
}
