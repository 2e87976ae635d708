/*
 * Both buttons call submit with a flag: true signs in, false signs up. submit validates the email
 * through Validator, then requires a non-empty password, and only then calls the presenter.
 * Rejected input and server errors both appear in the snackbar. On success the screen pops itself
 * off the back stack that MainActivity built.
 */
package app.ui.forgotpassword;

import app.client.core.common.util.Validator;
import app.di.presenter.PresenterInjector;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.common.widget.InputView;
import app.syvotra.vpn.common.widget.SnackBarView;
import app.syvotra.vpn.presentation.auth.AuthPresenter;
import app.syvotra.vpn.presentation.auth.AuthView;
import app.ui.base.BaseMvpFragment;
import app.ui.navigation.Screen;

import app.syvotra.vpn.common.utils.AppUtils;

import javax.inject.Inject;

/**
 * Sign in and sign up with email and password; a link opens Forgot password.
 */
public final class AuthFragment extends BaseMvpFragment<AuthView, AuthPresenter> implements AuthView {
    @Inject
    public AuthPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth;
    }

    @Override
    public void setupViews() {
        requireView().findViewById(R.id.btnSignIn).setOnClickListener(v -> submit(true));
        requireView().findViewById(R.id.btnSignUp).setOnClickListener(v -> submit(false));
        // MainActivity pushes Forgot password over this screen, so Back returns here.
        requireView().findViewById(R.id.tvForgotPassword).setOnClickListener(v -> AppUtils.postEvent(this, Screen.FORGOT_PASSWORD));
    }

    /**
     * Sends nothing while the email is invalid or the password empty; the field is marked instead.
     */
    public final void submit(boolean signIn) {
        InputView email = requireView().findViewById(R.id.inputEmail);
        InputView password = requireView().findViewById(R.id.inputPassword);
        // The email is checked first, so "a@" with an empty password marks only the email field
        // and stops there.
        if (!Validator.isValidEmail(email.getText())) {
            email.setError(true);
            // The message is the string resource with this numeric id.
            showMessage(getString(2131820961));
        } else if (password.getText().isEmpty()) {
            password.setError(true);
            showMessage(getString(R.string.empty_password));
        } else if (signIn) {
            presenter.signIn(email.getText(), password.getText());
        } else {
            presenter.signUp(email.getText(), password.getText());
        }
    }

    private void showMessage(String message) {
        ((SnackBarView) requireView().findViewById(R.id.snackBar)).show(message);
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors can come after the view is gone; a null getView() then drops the message.
        if (getView() != null) {
            showMessage(throwable.getMessage());
        }
    }

    /**
     * Back to Main.
     */
    @Override
    public void onAuthSuccess() {
        // MainActivity.show added this fragment with addToBackStack, so popping shows what lay
        // beneath it.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectAuth(this);
    }

    @Override
    public BasePresenter<AuthView> createPresenter() {
        return presenter;
    }

    @Override
    public AuthView provideView() {
        return this;
    }
}
