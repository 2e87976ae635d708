/*
 * Robolectric tests of network monitoring: a new listener gets the current state at once, and
 * later changes reach listeners only when the main looper runs. The system callback or broadcast
 * is registered only while at least one listener exists. The last test checks that Main follows
 * this through its resume and pause.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.listener.ListenerHub;
import app.listener.NetworkMonitor;
import app.listener.NetworkMonitor.NetworkState;
import app.syvotra.vpn.common.utils.AppUtils;
import app.syvotra.vpn.presentation.main.MainActivity;
import app.ui.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lib.network.monitor.android.connectivity.LegacyNetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The network monitor: the state at once, changes on the main thread, watching only with listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    /**
     * The same system service that the monitors and Host.network use, so its shadow shows their
     * registrations.
     */
    private final ConnectivityManager manager =
            (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void listenersGetTheStateAndLaterChangesOnTheMainThread() {
        Host.network(true);
        // The factory's choice shows up through the callback count below.
        NetworkMonitor monitor = NetworkMonitor.NetworkMonitorFactory.create(Host.app());
        List<NetworkState> states = new ArrayList<>();
        NetworkMonitor.NetworkStateListener listener = states::add;
        NetworkMonitor.NetworkStateListener other = state -> { };

        monitor.addListener(listener);
        monitor.addListener(other);
        // The state arrives as the listener is added, without idling.
        assertEquals(List.of(true), online(states));
        // Two listeners share one registered callback.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());

        Host.network(false);
        // The change is signalled by calling onLost on each registered callback by hand.
        shadowOf(manager).getNetworkCallbacks().forEach(callback -> callback.onLost(manager.getActiveNetwork()));
        // Nothing new yet: the new state is only posted.
        assertEquals(List.of(true), online(states));
        Host.idle();
        // After idling, the disconnected state arrives as the second entry.
        assertEquals(List.of(true, false), online(states));

        monitor.removeListener(other);
        // Removing one of two listeners keeps the callback.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        monitor.removeListener(listener);
        // Removing the last one unregisters it.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void legacyMonitorReadsNetworkInfoAndWatchesTheBroadcastOnlyWithListeners() {
        LegacyNetworkMonitor monitor = new LegacyNetworkMonitor(Host.app(), manager);
        List<NetworkState> states = new ArrayList<>();
        NetworkMonitor.NetworkStateListener listener = states::add;
        // Connected info is set before adding, so the first state is online.
        shadowOf(manager).setActiveNetworkInfo(info(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED));
        monitor.addListener(listener);
        shadowOf(manager).setActiveNetworkInfo(info(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED));
        // The broadcast makes the receiver re-read the info, which is now disconnected.
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
        assertEquals(List.of(true, false), online(states));

        monitor.removeListener(listener);
        // After the last listener leaves, the monitor's receiver is no longer registered.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver == monitor.receiver));
    }

    @Test
    public void activityListensOnlyWhileResumedAndFragmentsNeedInternet() {
        Host.network(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListenerHub hub = (ListenerHub) main.getComponent();
        BaseMvpFragment<?, ?> fragment = main.contentFragment;
        // A set-up activity is resumed and listed on its component's hub.
        assertTrue(hub.listeners.contains(main));
        assertTrue(fragment.hasNetwork());

        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // Capabilities without internet make hasNetwork false at once, without any callback or
        // idle.
        assertFalse(fragment.hasNetwork());
        controller.pause();
        assertFalse(hub.listeners.contains(main));
        // Pausing removes the activity, and with no listeners left the callback is unregistered.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    private static NetworkInfo info(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        // Wi-Fi info with subtype 0, marked available, with the given states.
        return ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    private static List<Boolean> online(List<NetworkState> states) {
        // Each state reduced to whether AppUtils.hasInternet accepts it.
        return states.stream().map(AppUtils::hasInternet).collect(Collectors.toList());
    }
}
