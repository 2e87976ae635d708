/*
 * Base for a network monitor that keeps a set of state listeners and starts or stops its own work
 * when the first listener arrives or the last one leaves. Subclasses put that work in
 * onFirstListener and onNoListeners, and updateActive calls each only on a change of the active
 * flag.
 */
package app.listener;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ListenerHub implements NetworkMonitor {
    public boolean active;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A LinkedHashSet keeps insertion order and ignores a listener added twice; ListenerNotifier
     * iterates it directly.
     */
    public final Set<NetworkMonitor.NetworkStateListener> listeners = new LinkedHashSet();

    @Override
    public void removeListener(NetworkMonitor.NetworkStateListener networkStateListener) {
        Intrinsics.checkParameterIsNotNull(networkStateListener, "listener");
        this.listeners.remove(networkStateListener);
        updateActive();
    }

    @Override
    public void addListener(NetworkMonitor.NetworkStateListener networkStateListener) {
        Intrinsics.checkParameterIsNotNull(networkStateListener, "listener");
        this.listeners.add(networkStateListener);
        // A new listener gets the current state at once, before onFirstListener may run.
        networkStateListener.onStateChanged(getState());
        updateActive();
    }

    public abstract void onFirstListener();

    public abstract void onNoListeners();

    public final void updateActive() {
        if (!this.active && !this.listeners.isEmpty()) {
            onFirstListener();
            this.active = true;
        } else if (this.active && this.listeners.isEmpty()) {
            onNoListeners();
            this.active = false;
        }
    }
}
