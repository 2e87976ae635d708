/*
 * A presenter for the change-password view that only holds a UserRepository; its lifecycle comes
 * from BasePresenter.
 */
package app.syvotra.vpn.presentation.password;

import app.syvotra.vpn.common.base.BasePresenter;

import app.syvotra.vpn.domain.repository.UserRepository;
import app.ui.changepassword.ChangePasswordView;

public final class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    public UserRepository repository;

}
