/*
 * View for the splash screen, adding nothing to the loading and error view.
 */
package vpn.client.core.presentation.splash;

import app.ui.base.LoadingErrorView;

public interface SplashView extends LoadingErrorView {
}
