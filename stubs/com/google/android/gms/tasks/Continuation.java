// Stand-in for the Google Play services Tasks API's Continuation (not served by any registry here).
package com.google.android.gms.tasks;

import b.d.b.b.l.i_2;

public interface Continuation<T, R> {
    R then(i_2<T> task) throws Exception;
}
