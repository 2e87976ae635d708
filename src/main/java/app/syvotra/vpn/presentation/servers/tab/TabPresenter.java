package app.syvotra.vpn.presentation.servers.tab;

import app.syvotra.vpn.common.base.BasePresenter;
import app.ui.base.LoadingErrorView;

/**
 * Adds nothing to BasePresenter.
 */
public final class TabPresenter extends BasePresenter<LoadingErrorView> {
}
