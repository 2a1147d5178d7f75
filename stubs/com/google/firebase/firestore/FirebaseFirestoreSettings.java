package com.google.firebase.firestore;

/** Stand-in for firebase-firestore's settings (see FirebaseFirestore); the store is on disk either way. */
public class FirebaseFirestoreSettings {
    /**
     * Never read here; in Firestore, false keeps the cache memory-only.
     */
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    public static class Builder {
        private boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled);
        }
    }
}
