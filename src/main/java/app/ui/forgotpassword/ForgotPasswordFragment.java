/*
 * Screen that collects an email address and asks Firebase Authentication to send a password-reset
 * email. setupViews links each text change to updateActionButtonState and gives the bottom action
 * a click handler. The handler validates the address, then builds a Completable from
 * ResetPasswordEmitter, applies SchedulingTransformer and subscribes with a completion action and
 * an error logger. Success reaches onResetEmailSent through the presenter's view, which shows a
 * confirmation dialog. Views are found lazily and cached by id until the view is destroyed.
 */
package app.ui.forgotpassword;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.common.widget.InputView;
import app.syvotra.vpn.common.widget.SnackBarView;
import app.syvotra.vpn.presentation.auth.ForgotPasswordPresenter;
import app.rx.SchedulingTransformer;
import app.ui.base.BaseMvpFragment;
import app.ui.base.LoadingErrorView;
import app.di.presenter.PresenterInjector;
import app.ui.dialog.ConfirmDialogFragment;
import app.client.core.common.util.ResetPasswordEmitter;
import app.client.core.common.util.Validator;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;

public final class ForgotPasswordFragment extends BaseMvpFragment
    implements ForgotPasswordView {

  @Inject public ForgotPasswordPresenter presenter;

  // Cache of views looked up by id, cleared when the view is destroyed
  public HashMap viewCache;

  /**
   * Returns the cached view for the id, or looks it up under the root view and caches it; returns
   * null without caching when the fragment has no root view.
   */
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Emptying the cache stops views from a destroyed hierarchy being returned after the view is
   * created again.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    HashMap map = viewCache;
    if (map != null) {
      map.clear();
    }
  }

  @Override public void onResetEmailSent() {
    Context context = getContext();
    // A fragment with no context shows nothing; otherwise a one-button dialog is shown through the
    // child fragment manager under the tag "resetPassword".
    if (context != null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      ConfirmDialogFragment dialog = new ConfirmDialogFragment();
      String title = context.getString(R.string.reset_password_email);
      dialog.setTitle(title);
      String message = context.getString(2131820965);
      dialog.setMessage(message);
      String buttonText = context.getString(R.string.ok);
      dialog.setPositiveText(buttonText);
      dialog.positiveAction = null;
      dialog.show(fragmentManager, "resetPassword");
    }
  }

  @Override public void clearFindViewByIdCache() {
    HashMap map = viewCache;
    if (map != null) {
      map.clear();
    }
  }

  @Override public int getLayoutId() {
    return 2131558451;
  }

  @Override public void setupViews() {
    ((InputView) findCachedViewById(R.id.inputAddress)).setOnTextChanged(s -> {
      updateActionButtonState();
      return Unit.INSTANCE;
    });

    TextView bottomAction = (TextView) findCachedViewById(R.id.tvBottomAction);
    bottomAction.setOnClickListener(new ForgotPasswordClickListener(v -> {
      final String email = ((InputView) findCachedViewById(R.id.inputAddress)).getText();
      // An invalid address marks the input as in error and shows a snackbar message; a valid one
      // hides the snackbar before the request starts.
      if (!Validator.isValidEmail(email)) {
        ((InputView) findCachedViewById(R.id.inputAddress)).setError(true);
        ((SnackBarView) findCachedViewById(R.id.snackBar)).show(getString(2131820961));
      } else {
        ((SnackBarView) findCachedViewById(R.id.snackBar)).setVisibility(View.INVISIBLE);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Completable completable = Completable.create(new ResetPasswordEmitter(auth, email));
        Disposable disposable = completable.compose(SchedulingTransformer.INSTANCE)
            .subscribe(new ForgotPasswordCompleteAction(presenter),
                new ForgotPasswordResultConsumer(ForgotPasswordErrorLogger.INSTANCE));
        // The subscription goes into the presenter's disposable, so the fragment holds no
        // reference to it.
        DisposableKt.addTo(disposable, presenter.getDisposable());
      }
      return Unit.INSTANCE;
    }));

    // Sets the button state once at setup, before any text change has fired.
    updateActionButtonState();
  }

  @Override public void injectComponent(PresenterInjector appComponent) {
    appComponent.injectForgotPassword(this);
  }

  @Override public BasePresenter<ForgotPasswordView> createPresenter() {
    return presenter;
  }

  @Override public LoadingErrorView provideView() {
    return this;
  }

  /**
   * Only emptiness is checked here, so "a" enables the action and "" disables it; the email format
   * is checked on click.
   */
  public final void updateActionButtonState() {
    final boolean disabled =
        ((InputView) findCachedViewById(R.id.inputAddress)).getText().length() == 0;
    TextView bottomAction = (TextView) findCachedViewById(R.id.tvBottomAction);
    bottomAction.setActivated(!disabled);
    bottomAction.setClickable(!disabled);
  }
}
