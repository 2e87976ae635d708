/*
 * AuthPresenter calls onAuthSuccess after sign-in or sign-up succeeds, if the view is attached.
 */
package app.syvotra.vpn.presentation.auth;

import app.ui.base.LoadingErrorView;

public interface AuthView extends LoadingErrorView {
    void onAuthSuccess();
}
