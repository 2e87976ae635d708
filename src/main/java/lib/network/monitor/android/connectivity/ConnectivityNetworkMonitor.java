/*
 * Listener hub over the system's default network: while it has listeners it keeps a network
 * callback registered, and every callback event re-reads the current state and posts it to the
 * listeners through the main handler.
 */
package lib.network.monitor.android.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.listener.ListenerHub;
import app.listener.ListenerNotifier;
import app.listener.NetworkMonitor;

/**
 * Watches the default network through ConnectivityManager callbacks (API 24 and newer).
 */
public final class ConnectivityNetworkMonitor extends ListenerHub {
    public final ConnectivityManager manager;
    /**
     * One callback instance is reused for each register and unregister, so the two hooks must
     * alternate.
     */
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            notifyListeners();
        }

        @Override
        public void onLost(Network network) {
            notifyListeners();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            notifyListeners();
        }
    };

    public ConnectivityNetworkMonitor(ConnectivityManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFirstListener() {
        manager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public void onNoListeners() {
        manager.unregisterNetworkCallback(callback);
    }

    @Override
    public NetworkMonitor.NetworkState getState() {
        // No active network and no capabilities for it both give the disconnected state; any
        // capabilities give a connected one, with no internet check made here.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return NetworkMonitor.NetworkState.DisconnectedState.INSTANCE;
        }
        return new NetworkMonitor.NetworkState.ConnectedState.ConnectedWithCapabilities(capabilities);
    }

    private void notifyListeners() {
        // The state is read when the event fires and delivered later, when the handler runs the
        // notifier.
        mainHandler.post(new ListenerNotifier(this, getState()));
    }
}
