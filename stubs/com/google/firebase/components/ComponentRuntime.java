// Stand-in for the Firebase SDK's ComponentRuntime (not served by any registry here).
package com.google.firebase.components;

import android.content.Context;

import b.d.d.d_2;
import b.d.d.w.n;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentRuntime(Context context, d_2 app) {
        components.put(n.class, new n(context, app));
    }

    /** The component of that type, or null. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
