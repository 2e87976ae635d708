package app.syvotra.vpn.presentation.auth;

import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.repository.UserRepository;
import app.ui.forgotpassword.ForgotPasswordView;

/**
 * Holds the screen's subscriptions; the reset mail itself is sent by the fragment.
 */
public final class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {
    public UserRepository repository;
}
