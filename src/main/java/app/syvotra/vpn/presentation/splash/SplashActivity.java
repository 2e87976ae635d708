package app.syvotra.vpn.presentation.splash;

import app.ui.base.BaseMvpActivity;
import app.ui.base.BaseMvpFragment;
import app.ui.splash.SplashFragment;
import app.listener.NetworkMonitor;

public final class SplashActivity extends BaseMvpActivity {

    @Override
    public BaseMvpFragment<?, ?> createContentFragment() {
        return new SplashFragment();
    }

    @Override
    public void onStateChanged(NetworkMonitor.NetworkState state) {
        // The splash screen does not react to network state changes.
    }
}
