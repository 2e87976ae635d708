/*
 * A presenter for the splash view that adds nothing to BasePresenter.
 */
package app.syvotra.vpn.presentation.splash;

import app.syvotra.vpn.common.base.BasePresenter;

import vpn.client.core.presentation.splash.SplashView;

public final class SplashPresenter extends BasePresenter<SplashView> {
}
