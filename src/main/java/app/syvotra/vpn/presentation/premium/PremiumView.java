/*
 * Premium screen view contract: the loading/error view plus a callback for user changes.
 */
package app.syvotra.vpn.presentation.premium;

import app.syvotra.vpn.domain.model.User;
import app.ui.base.LoadingErrorView;

public interface PremiumView extends LoadingErrorView {
    void onUserChanged(User user);
}
