/*
 * MainFragment's presenter; it adds only a public user repository field to BasePresenter.
 */
package app.syvotra.vpn.presentation.main;

import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.repository.UserRepository;
import app.ui.base.LoadingErrorView;

public final class MainPresenter extends BasePresenter<LoadingErrorView> {
    public UserRepository repository;
}
