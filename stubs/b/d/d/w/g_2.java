// Stand-in for the Firebase Firestore SDK's DocumentSnapshot (not served by any registry here).
package b.d.d.w;

import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 {
    /** ServerTimestampBehavior; g is the default. */
    public enum a { g }

    private final String id;
    private final Map<String, Object> data;

    /** data null means the document does not exist; the data is copied. */
    public g_2(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : copyMap(data);
    }

    /** exists */
    public boolean a() {
        return data != null;
    }

    /** The field's value if it is a String, else null. */
    public String d(String field) {
        Object value = get(field);
        return value instanceof String ? (String) value : null;
    }

    /** The field's value, null when absent. */
    public Object b(j_2 fieldPath, a behavior) {
        return get(fieldPath.field);
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data == null ? null : copyMap(data);
    }

    /**
     * A dotted name is one top-level key here; Firestore's get follows it into nested maps.
     */
    public Object get(String field) {
        return data == null ? null : copy(data.get(field));
    }

    private static Object copy(Object value) {
        return value instanceof Map ? copyMap((Map<?, ?>) value) : value;
    }

    private static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            out.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return out;
    }
}
