/*
 * Reads a JSON object's optional "adds" object and "removes" array, leaving each null when its key
 * is absent, and prints both in toString. Any error while reading is rethrown unchanged as an
 * unchecked throw.
 */
package b.a;

import org.json.JSONArray;
import org.json.JSONObject;

public class b2 {
    public JSONObject a_5;
    public JSONArray b_4;

    public b2(JSONObject object) {
        try {
            a_5 = object.has("adds") ? object.getJSONObject("adds") : null;
            b_4 = object.has("removes") ? object.getJSONArray("removes") : null;
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw exists only to satisfy the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("OSInAppMessageTag{adds=").append(a_5).append(", removes=").append(b_4).append('}')
                .toString();
    }

    // Rethrows the checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
