/*
 * Both calls apply a scheduling transformer and keep their subscription in the presenter's
 * disposable, so it ends with the presenter. Success calls the view's onAuthSuccess, and errors go
 * to handleError.
 */
package app.syvotra.vpn.presentation.auth;

import app.rx.ObservableSchedulingTransformer;
import app.rx.SchedulingTransformer;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.repository.UserRepository;

import io.reactivex.rxkotlin.DisposableKt;

/**
 * Signs in or up through the repository and reports the outcome to the view.
 */
public final class AuthPresenter extends BasePresenter<AuthView> {
    public UserRepository repository;

    @SuppressWarnings("unchecked")
    public final void signIn(String email, String password) {
        // signIn yields an Observable and signUp a Completable, hence the two transformers; the
        // signed-in user itself is discarded.
        DisposableKt.addTo(repository.signIn(email, password).compose(ObservableSchedulingTransformer.INSTANCE)
                .subscribe(user -> onSuccess(), error -> handleError((Throwable) error)), getDisposable());
    }

    public final void signUp(String email, String password) {
        DisposableKt.addTo(repository.signUp(email, password).compose(SchedulingTransformer.INSTANCE)
                .subscribe(this::onSuccess, this::handleError), getDisposable());
    }

    /**
     * A result can arrive after the view detaches; a null view then drops the success.
     */
    private void onSuccess() {
        if (view != null) {
            view.onAuthSuccess();
        }
    }
}
