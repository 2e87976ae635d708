/*
 * View for profile editing: loading, errors, and the current user.
 */
package vpn.client.core.presentation.profile;

import app.syvotra.vpn.domain.model.User;
import app.ui.base.LoadingErrorView;

public interface EditProfileView extends LoadingErrorView {
    void onUserChanged(User user);
}
