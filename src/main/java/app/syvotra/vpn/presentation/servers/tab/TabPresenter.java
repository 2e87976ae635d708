package app.syvotra.vpn.presentation.servers.tab;

import app.syvotra.vpn.common.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; its view type is left as Object.
 */
public final class TabPresenter extends BasePresenter<Object> {
}
