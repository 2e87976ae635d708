/*
 * Runs when a password-change Completable completes, forwarding success to the presenter's current
 * view.
 */
package app.ui.changepassword;

import app.syvotra.vpn.presentation.password.ChangePasswordPresenter;

import io.reactivex.functions.Action;

public final class ChangePasswordCompleteAction implements Action {
    public final ChangePasswordPresenter presenter;

    public ChangePasswordCompleteAction(ChangePasswordPresenter changePasswordPresenter) {
        this.presenter = changePasswordPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        ChangePasswordView changePasswordView = this.presenter.view;
        // The presenter's view field may be null, and in that case completion is dropped without
        // calling anything.
        if (changePasswordView != null) {
            changePasswordView.onPasswordChanged();
        }
    }
}
