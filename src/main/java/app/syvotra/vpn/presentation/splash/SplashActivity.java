package app.syvotra.vpn.presentation.splash;

import app.ui.base.BaseMvpActivity;
import app.ui.base.BaseMvpFragment;
import vpn.client.core.presentation.splash.SplashFragment;

public final class SplashActivity extends BaseMvpActivity {

    @Override
    public BaseMvpFragment<?, ?> createContentFragment() {
        return new SplashFragment();
    }

    @Override
    public void onStateChanged(b.f.a.a.a.c.a.c_2 state) {
        // The splash screen does not react to network state changes.
    }
}
