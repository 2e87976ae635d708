/*
 * Listener hub for older systems: while it has listeners, a receiver for the connectivity
 * broadcast is registered, and each broadcast re-reads the active network info and posts the
 * result to the listeners through the main handler.
 */
package lib.network.monitor.android.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.listener.ListenerHub;
import app.listener.ListenerNotifier;
import app.listener.NetworkMonitor;

/**
 * Watches the active network through the connectivity broadcast (before API 24).
 */
public final class LegacyNetworkMonitor extends ListenerHub {
    public final Context context;
    public final ConnectivityManager manager;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is ignored; the state always comes from the manager at receive time.
            mainHandler.post(new ListenerNotifier(LegacyNetworkMonitor.this, getState()));
        }
    };

    public LegacyNetworkMonitor(Context context, ConnectivityManager manager) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onFirstListener() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onNoListeners() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public NetworkMonitor.NetworkState getState() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network still connecting counts as connected; only missing info, or a network neither
        // connected nor connecting, gives the disconnected state.
        if (info == null || !info.isConnectedOrConnecting()) {
            return NetworkMonitor.NetworkState.DisconnectedState.INSTANCE;
        }
        return new NetworkMonitor.NetworkState.ConnectedState.ConnectedLegacy(info);
    }
}
