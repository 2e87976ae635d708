/*
 * Runnable that hands one captured state to every listener in the hub's set, reading the set when
 * it runs, not when it is created.
 */
package app.listener;

public final class ListenerNotifier implements Runnable {
    public final ListenerHub hub;
    public final NetworkMonitor.NetworkState state;

    @Override
    public final void run() {
        for (NetworkMonitor.NetworkStateListener networkStateListener : this.hub.listeners) {
            networkStateListener.onStateChanged(this.state);
        }
    }

    public ListenerNotifier(ListenerHub hub, NetworkMonitor.NetworkState state) {
        this.hub = hub;
        this.state = state;
    }
}
