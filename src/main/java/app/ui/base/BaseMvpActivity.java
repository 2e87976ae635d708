package app.ui.base;

import android.os.Bundle;

import app.listener.NetworkMonitor;

import e.b.a.h_2;
import e.l.a.j_2;
import e.l.a.p;

import h.i.b.i_2;

/**
 * Base activity that listens for network state only while resumed and hosts one content fragment.
 */
public abstract class BaseMvpActivity extends h_2 implements NetworkMonitor.NetworkStateListener {
    public BaseMvpFragment<?, ?> contentFragment;
    public final h.b_2 componentLazy;

    public BaseMvpActivity() {
        h.b_2 lazy;

        final class NetworkMonitorProvider extends i_2 implements h.i.a.a<NetworkMonitor> {
            @Override
            public NetworkMonitor a() {
                return NetworkMonitor.Companion.getInstance(BaseMvpActivity.this);
            }

            NetworkMonitorProvider() {
                super(0);
            }
        }

        // The monitor is looked up lazily on first use, after the activity exists as a Context.
        lazy = b.d.b.c.u.h_2.R0(new NetworkMonitorProvider());
        this.componentLazy = lazy;
    }

    public abstract BaseMvpFragment<?, ?> createContentFragment();

    public final NetworkMonitor getComponent() {
        return (NetworkMonitor) this.componentLazy.getValue();
    }

    @Override // app.listener.NetworkMonitor.NetworkStateListener
    public void onStateChanged(NetworkMonitor.NetworkState networkState) {
        h.i.b.h_2.d(networkState, "state");
    }

    @Override
    public void onBackPressed() {
        BaseMvpFragment<?, ?> baseMvpFragment = this.contentFragment;
        h_3.a();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, so
        // adding it again would duplicate it.
        if (bundle == null) {
            BaseMvpFragment<?, ?> fragment = createContentFragment();
            this.contentFragment = fragment;
            // A null fragment means the subclass supplies its own content.
            if (fragment != null) {
                j_2 fragmentManager = (j_2) t();
                if (fragmentManager == null) {
                    throw null;
                }
                p transaction = new e.l.a.a(fragmentManager);
                transaction.e(android.R.id.content, fragment, null, 2);
                transaction.c();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addListener in onResume so the hub can stop monitoring when no screen is
        // visible.
        getComponent().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration immediately delivers the current state through onStateChanged.
        getComponent().addListener(this);
    }
}
