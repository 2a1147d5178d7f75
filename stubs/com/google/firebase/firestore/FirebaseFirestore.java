package com.google.firebase.firestore;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Cloud Firestore (firebase-firestore), which no registry here serves and whose backend
 * can't be reached: a small document store on this machine, kept in the app's files
 * (local_firestore.json) as document path -> fields. It has collections and sub-collections,
 * documents with auto ids, set (replace or merge), get, batched set/delete committed at once, and
 * bean mapping that follows @PropertyName (see Mapper).
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final File file;
    private TreeMap<String, Map<String, Object>> documents;
    private FirebaseFirestoreSettings settings;

    private FirebaseFirestore(File file) {
        this.file = file;
    }

    /** One instance per application files directory (a new test application gets its own). */
    public static synchronized FirebaseFirestore getInstance() {
        File file = new File(ActivityThread.currentApplication().getFilesDir(), "local_firestore.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseFirestore(file);
        }
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // The settings are stored but never read, so they have no effect. Nothing here rejects a
        // call after the store has been used, whereas Firestore throws IllegalStateException once
        // the instance has started.
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized Task<DocumentSnapshot> read(DocumentReference reference) {
        try {
            return Tasks.forResult(new DocumentSnapshot(reference.getId(), load().get(reference.getPath())));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    synchronized Task<QuerySnapshot> query(CollectionReference reference) {
        try {
            List<DocumentSnapshot> list = new ArrayList<>();
            String prefix = reference.getPath() + "/";
            for (Map.Entry<String, Map<String, Object>> e : load().tailMap(prefix).entrySet()) {
                if (!e.getKey().startsWith(prefix)) break;
                String id = e.getKey().substring(prefix.length());
                if (!id.contains("/")) list.add(new DocumentSnapshot(id, e.getValue()));
            }
            return Tasks.forResult(new QuerySnapshot(list));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Applies the writes in order (data null = delete) and stores them together. */
    synchronized Task<Void> commit(List<WriteBatch.Write> writes) {
        try {
            TreeMap<String, Map<String, Object>> next = new TreeMap<>(load());
            for (WriteBatch.Write w : writes) {
                if (w.data == null) {
                    next.remove(w.path);
                } else {
                    next.put(w.path, w.merge && next.containsKey(w.path) ? merge(next.get(w.path), w.data) : w.data);
                }
            }
            Files.write(file.toPath(), new JSONObject((Map<?, ?>) next).toString().getBytes(StandardCharsets.UTF_8));
            documents = next;
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> data) {
        Map<String, Object> merged = new LinkedHashMap<>(old);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object before = merged.get(e.getKey());
            merged.put(e.getKey(), before instanceof Map && e.getValue() instanceof Map
                    ? merge((Map<String, Object>) before, (Map<String, Object>) e.getValue()) : e.getValue());
        }
        return merged;
    }

    @SuppressWarnings("unchecked")
    private TreeMap<String, Map<String, Object>> load() throws Exception {
        if (documents == null) {
            documents = new TreeMap<>();
            if (file.exists()) {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String path = it.next();
                    documents.put(path, (Map<String, Object>) fromJson(json.get(path)));
                }
            }
        }
        return documents;
    }

    /** JSON back to Firestore's value types: Map, List, String, Boolean, Long, Double, null. */
    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(fromJson(((JSONArray) value).get(i)));
            return list;
        }
        if (value instanceof Integer) return ((Integer) value).longValue();
        return value == JSONObject.NULL ? null : value;
    }
}
