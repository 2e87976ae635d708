package app.syvotra.vpn.presentation.other.policy;

import app.syvotra.vpn.common.base.BasePresenter;
import app.ui.base.LoadingErrorView;

/**
 * Adds nothing to BasePresenter.
 */
public final class PrivatePolicyPresenter extends BasePresenter<LoadingErrorView> {
}
