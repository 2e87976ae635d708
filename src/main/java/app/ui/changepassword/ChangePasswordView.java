/*
 * Loading and error view that is also told when a password change succeeds.
 */
package app.ui.changepassword;

import app.ui.base.LoadingErrorView;

public interface ChangePasswordView extends LoadingErrorView {

  void onPasswordChanged();
}
