/*
 * Base activity that hosts one content fragment and follows network state while it is in the
 * foreground. The network monitor is created lazily from this activity on the first getComponent
 * call. The activity registers itself as a listener in onResume and unregisters in onPause, so
 * state callbacks reach it only while it is resumed. On a fresh start, onCreate asks the subclass
 * for the fragment and puts it in the content area; on a restore, the fragment manager brings back
 * the earlier fragment instead.
 */
package app.ui.base;

import android.os.Bundle;

import app.listener.NetworkMonitor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseMvpActivity extends AppCompatActivity implements NetworkMonitor.NetworkStateListener {
    public BaseMvpFragment<?, ?> contentFragment;
    /**
     * Lazy wrapper so the monitor is built once, on first use, and then reused.
     */
    public final Lazy componentLazy;

    public BaseMvpActivity() {
        Lazy lazy;

        final class NetworkMonitorProvider extends Lambda<NetworkMonitor> implements Function0<NetworkMonitor> {
            @Override
            public NetworkMonitor invoke() {
                return NetworkMonitor.NetworkMonitorFactory.create(BaseMvpActivity.this);
            }

            NetworkMonitorProvider() {
                super(0);
            }
        }

        lazy = LazyKt.lazy(new NetworkMonitorProvider());
        this.componentLazy = lazy;
    }

    /**
     * May return null, in which case no fragment is added.
     */
    public abstract BaseMvpFragment<?, ?> createContentFragment();

    public final NetworkMonitor getComponent() {
        return (NetworkMonitor) this.componentLazy.getValue();
    }

    /**
     * Does nothing beyond the null check; subclasses override it to react to state changes.
     */
    @Override // app.listener.NetworkMonitor.NetworkStateListener
    public void onStateChanged(NetworkMonitor.NetworkState networkState) {
        Intrinsics.checkParameterIsNotNull(networkState, "state");
    }

    @Override
    public void onBackPressed() {
        BaseMvpFragment<?, ?> baseMvpFragment = this.contentFragment;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After a restore, contentFragment stays null because this branch is skipped.
        if (bundle == null) {
            BaseMvpFragment<?, ?> fragment = createContentFragment();
            this.contentFragment = fragment;
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager == null) {
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(android.R.id.content, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getComponent().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getComponent().addListener(this);
    }
}
