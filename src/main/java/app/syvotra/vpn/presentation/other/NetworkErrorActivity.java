/*
 * Shows a network-error screen whose refresh button checks connectivity and moves on to
 * MainActivity once the NetworkMonitor state reports internet. The monitor is created lazily on
 * first use, and views are looked up through a per-activity cache keyed by view id.
 */
package app.syvotra.vpn.presentation.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.syvotra.vpn.R;
import app.listener.NetworkMonitor;
import app.syvotra.vpn.presentation.main.MainActivity;

import app.syvotra.vpn.common.utils.AppUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class NetworkErrorActivity extends AppCompatActivity {

    /**
     * Built on the first getValue call, which happens on the first refresh tap rather than when
     * the activity is created.
     */
    public final Lazy<NetworkMonitor> viewModel = LazyKt.lazy(new Function0<NetworkMonitor>() {
        @Override
        public NetworkMonitor invoke() {
            return NetworkMonitor.NetworkMonitorFactory.create(NetworkErrorActivity.this);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any view lookup, or findViewById returns null for
        // btnRefresh.
        setContentView(2131558428);

        ((TextView) _$_findCachedViewById(R.id.btnRefresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap opens MainActivity only when the monitor's current state has internet;
                // otherwise it does nothing.
                if (AppUtils.hasInternet(viewModel.getValue().getState())) {
                    MainActivity.launch(NetworkErrorActivity.this);
                }
            }
        });
    }

    public HashMap _$_findViewCache;

    /**
     * Looks each id up once and caches the result; a null result is stored too but counts as a
     * miss, so it is retried on the next call.
     */
    private View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
