/*
 * RxJava completion callback that the fragment's reset-email subscription uses to reach the
 * presenter's view.
 */
package app.ui.forgotpassword;

import app.syvotra.vpn.presentation.auth.ForgotPasswordPresenter;

import io.reactivex.functions.Action;

public final class ForgotPasswordCompleteAction implements Action {
    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordCompleteAction(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // The view is read at completion time, so a null view means onResetEmailSent is skipped.
        ForgotPasswordView forgotPasswordView = this.presenter.view;
        if (forgotPasswordView != null) {
            forgotPasswordView.onResetEmailSent();
        }
    }
}
