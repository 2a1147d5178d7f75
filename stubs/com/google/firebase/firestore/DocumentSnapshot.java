package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for firebase-firestore's DocumentSnapshot (see FirebaseFirestore). */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        // A dotted name is looked up as a single key, unlike Firestore, which reads a name such as
        // a.b as a path into nested maps.
        return data != null ? data.get(field) : null;
    }

    public <T> T get(String field, Class<T> valueType) {
        return valueType.cast(Mapper.deserialize(get(field), valueType));
    }

    /** Null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data != null ? valueType.cast(Mapper.deserialize(data, valueType)) : null;
    }
}
