/*
 * Splash fragment that picks the first real screen: with a network that has internet it starts
 * Main, otherwise it shows the network error, and either way it then closes its host activity. Its
 * presenter comes in by field injection and is handed to the base class.
 */
package app.ui.splash;

import androidx.fragment.app.FragmentActivity;

import app.di.presenter.PresenterInjector;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.presentation.main.MainActivity;
import app.syvotra.vpn.presentation.splash.SplashPresenter;
import app.ui.base.BaseMvpFragment;

import javax.inject.Inject;

import vpn.client.core.presentation.splash.SplashView;

/**
 * Opens Main when there is a network with internet, else the network error screen.
 */
public final class SplashFragment extends BaseMvpFragment<SplashView, SplashPresenter> implements SplashView {
    @Inject
    public SplashPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void setupViews() {
        if (hasNetwork()) {
            MainActivity.launch(requireContext());
        } else {
            showNetworkError();
        }
        // Done after either branch, so the splash does not stay under the next screen; a fragment
        // without an activity skips this step.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectSplash(this);
    }

    @Override
    public BasePresenter<SplashView> createPresenter() {
        // Returns the injected field, so injectComponent must have run first.
        return presenter;
    }

    @Override
    public SplashView provideView() {
        return this;
    }
}
