package app.syvotra.vpn.presentation.other.policy2;

import app.syvotra.vpn.common.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; its view type is left as Object.
 */
public final class PrivatePolicyPresenter extends BasePresenter<Object> {
}
