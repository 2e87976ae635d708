/*
 * Reads the new password when the bottom action is tapped and rejects an empty one. Otherwise it
 * wraps an updatePassword call, reached through FirebaseAuth.getInstance(), in a Completable
 * through TaskEmitters and runs it with SchedulingTransformer. Success goes to
 * ChangePasswordCompleteAction with the presenter, and errors go to ChangePasswordResultConsumer
 * with ChangePasswordErrorLogger. onPasswordChanged then shows a confirm dialog.
 */
package app.ui.changepassword;

import android.content.Context;
import android.widget.TextView;

import app.di.presenter.PresenterInjector;
import app.rx.SchedulingTransformer;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.common.utils.TaskEmitters;
import app.syvotra.vpn.common.widget.InputView;
import app.syvotra.vpn.common.widget.SnackBarView;
import app.syvotra.vpn.presentation.password.ChangePasswordPresenter;
import app.ui.base.BaseMvpFragment;
import app.ui.dialog.ConfirmDialogFragment;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Sets a new password for the signed-in user.
 */
public final class ChangePasswordFragment extends BaseMvpFragment<ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {
    @Inject
    public ChangePasswordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void setupViews() {
        TextView bottomAction = requireView().findViewById(R.id.tvBottomAction);
        bottomAction.setOnClickListener(new ChangePasswordClickListener(v -> {
            InputView input = requireView().findViewById(R.id.inputPassword);
            // The text is read on each tap, so the latest input is what gets sent.
            String password = input.getText();
            // An empty password marks the field and shows a snackbar; nothing is sent.
            if (password.isEmpty()) {
                input.setError(true);
                ((SnackBarView) requireView().findViewById(R.id.snackBar)).show(getString(R.string.empty_password));
            } else {
                // Completable.create defers the call, so updatePassword runs only when the
                // subscription below is made, once per accepted tap.
                Completable completable = Completable.create(emitter -> TaskEmitters.complete(FirebaseAuth.getInstance().f.updatePassword(password), emitter));
                // Each tap with a non-empty password makes a separate subscription and so a
                // separate update.
                Disposable disposable = completable.compose(SchedulingTransformer.INSTANCE)
                        .subscribe(new ChangePasswordCompleteAction(presenter),
                                new ChangePasswordResultConsumer(ChangePasswordErrorLogger.INSTANCE));
                // Kept in the presenter's disposable so the result stops being delivered once that
                // container is disposed.
                DisposableKt.addTo(disposable, presenter.getDisposable());
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onPasswordChanged() {
        Context context = getContext();
        // getContext() is null when the fragment is detached, and then the dialog is skipped.
        if (context != null) {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            dialog.setTitle(context.getString(R.string.password_changed));
            dialog.setMessage(context.getString(R.string.message_password_changed));
            dialog.setPositiveText(context.getString(R.string.ok));
            // The child fragment manager ties the dialog to this fragment, where the tag
            // passwordChanged names it.
            dialog.show(getChildFragmentManager(), "passwordChanged");
        }
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectChangePassword(this);
    }

    @Override
    public BasePresenter<ChangePasswordView> createPresenter() {
        return presenter;
    }

    @Override
    public ChangePasswordView provideView() {
        return this;
    }
}
