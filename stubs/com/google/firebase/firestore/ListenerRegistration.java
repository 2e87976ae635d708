// Stand-in for the Firebase Firestore SDK's ListenerRegistration (not served by any registry here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; it gets no more snapshots. */
    void remove();
}
