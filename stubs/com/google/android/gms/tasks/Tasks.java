// Stand-in for the Google Play services Tasks API's Tasks helper (not served by any registry here).
package com.google.android.gms.tasks;

import b.d.b.b.l.f0;
import b.d.b.b.l.i_2;

public final class Tasks {
    private Tasks() {
    }

    public static <T> i_2<T> forResult(T result) {
        f0<T> task = new f0<>();
        task.setResult(result);
        return task;
    }

    public static <T> i_2<T> forException(Exception e) {
        f0<T> task = new f0<>();
        task.setException(e);
        return task;
    }
}
