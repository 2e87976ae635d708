/*
 * Loading and error view that is told when the reset email has been sent.
 */
package app.ui.forgotpassword;

import app.ui.base.LoadingErrorView;

public interface ForgotPasswordView extends LoadingErrorView {

  void onResetEmailSent();
}
