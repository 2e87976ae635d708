// Stand-in for the Firebase Firestore SDK's FirebaseFirestore (not served by any registry here).
package com.google.firebase.firestore;

import android.content.Context;

import b.d.b.b.l.i_2;
import b.d.d.d_2;
import b.d.d.w.g_2;
import b.d.d.w.h_2;
import b.d.d.w.l;
import b.d.d.w.n;
import b.d.d.w.w;
import b.d.d.w.x;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Keeps documents in a map in memory, keyed by collection path plus id, applies set, merge and
 * update writes to it, and sends snapshots to registered listeners through their executors; unlike
 * the real Firestore, nothing reaches a backend or outlives this instance.
 */
public class FirebaseFirestore {
    static final int SET = 0;
    static final int MERGE = 1;
    static final int UPDATE = 2;

    /** Documents keyed by "collection/id"; stored maps are never changed once stored. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<Listener>> listeners = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore b(Context c, d_2 b, Object d, String databaseId, n component, Object e) {
        return new FirebaseFirestore();
    }

    public static FirebaseFirestore getInstance() {
        d_2 firebaseApp = d_2.c();
        firebaseApp.a();
        n component = firebaseApp.d.a(n.class);
        synchronized (component) {
            FirebaseFirestore firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = b(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", firestore);
            }
            return firestore;
        }
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized g_2 snapshot(String path) {
        return new g_2(idOf(path), documents.get(path));
    }

    synchronized x query(String collectionPath) {
        String prefix = collectionPath + "/";
        TreeMap<String, w> byId = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                String id = key.substring(prefix.length());
                byId.put(id, new w(id, entry.getValue()));
            }
        }
        return new x(new ArrayList<>(byId.values()));
    }

    i_2<Void> write(String path, Map<String, Object> data, int mode) {
        g_2 snapshot;
        List<Listener> targets;
        synchronized (this) {
            Map<String, Object> current = documents.get(path);
            Map<String, Object> next;
            if (mode == UPDATE) {
                if (current == null) {
                    return Tasks.forException(new l("NOT_FOUND: No document to update: " + path));
                }
                next = new LinkedHashMap<>(current);
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    put(next, entry.getKey(), entry.getValue());
                }
            } else if (mode == MERGE) {
                next = current == null ? new LinkedHashMap<>() : new LinkedHashMap<>(current);
                merge(next, data);
            } else {
                next = convertMap(data);
            }
            documents.put(path, next);
            snapshot = new g_2(idOf(path), next);
            List<Listener> registered = listeners.get(path);
            targets = registered == null ? Collections.<Listener>emptyList() : new ArrayList<>(registered);
        }
        for (Listener target : targets) {
            target.executor.execute(() -> target.listener.a(snapshot, null));
        }
        // Writes finish at once with a completed task, unlike the real SDK, whose task completes
        // only when the backend acknowledges the write.
        return Tasks.forResult(null);
    }

    ListenerRegistration listen(String path, Executor executor, h_2<g_2> listener) {
        g_2 snapshot;
        Listener entry = new Listener(executor, listener);
        synchronized (this) {
            List<Listener> registered = listeners.get(path);
            if (registered == null) {
                registered = new ArrayList<>();
                listeners.put(path, registered);
            }
            registered.add(entry);
            snapshot = new g_2(idOf(path), documents.get(path));
        }
        executor.execute(() -> listener.a(snapshot, null));
        return () -> {
            synchronized (this) {
                listeners.get(path).remove(entry);
            }
        };
    }

    /** How many snapshot listeners the document at path has (recorded for checks). */
    public synchronized int listenerCount(String path) {
        List<Listener> registered = listeners.get(path);
        return registered == null ? 0 : registered.size();
    }

    private static String idOf(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<?, ?> data) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            Object existing = target.get(key);
            if (value instanceof Map && existing instanceof Map) {
                Map<String, Object> nested = new LinkedHashMap<>((Map<String, Object>) existing);
                merge(nested, (Map<?, ?>) value);
                target.put(key, nested);
            } else {
                put(target, key, value);
            }
        }
    }

    private static void put(Map<String, Object> target, String key, Object value) {
        if (value == FieldValue.delete()) {
            target.remove(key);
        } else {
            target.put(key, convert(value));
        }
    }

    private static Object convert(Object value) {
        if (value == FieldValue.serverTimestamp()) {
            // Server timestamps take the local clock at write time here, whereas the real SDK
            // leaves them for the server to fill in.
            return Timestamp.now();
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            return convertMap((Map<?, ?>) value);
        }
        return value;
    }

    private static Map<String, Object> convertMap(Map<?, ?> data) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            put(out, String.valueOf(entry.getKey()), entry.getValue());
        }
        return out;
    }

    private static final class Listener {
        final Executor executor;
        final h_2<g_2> listener;

        Listener(Executor executor, h_2<g_2> listener) {
            this.executor = executor;
            this.listener = listener;
        }
    }
}
