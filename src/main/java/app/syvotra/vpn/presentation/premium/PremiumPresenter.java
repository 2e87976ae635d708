/*
 * On creation, subscribes to the current user from the repository and passes each logged-in user
 * to the attached PremiumView. Upstream errors are replaced by the stub user, and errors that
 * still reach the subscriber are logged through PremiumErrorLogger. The subscription is added to
 * the base presenter's disposables so it ends with them.
 */
package app.syvotra.vpn.presentation.premium;

import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.model.User;

import io.reactivex.rxkotlin.DisposableKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.rx.ObservableSchedulingTransformer;
import app.syvotra.vpn.data.sync.FirestoreUserRepository;
import app.syvotra.vpn.domain.repository.UserRepository;

public final class PremiumPresenter extends BasePresenter<PremiumView> {

    public UserRepository userRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // userRepository must be injected before onCreate, otherwise this throws before the cast
        // is reached.
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        }

        // getCurrentUser() needs a FirestoreUserRepository. An upstream error is turned
        // into the stub user, and the stream ends after that item.
        Observable<User> users = ((FirestoreUserRepository) userRepository).getCurrentUser().onErrorReturn(StubUserOnError.instance).compose(ObservableSchedulingTransformer.INSTANCE);
        Consumer<User> onNext = new Consumer<User>() {
            @Override
            public final void accept(User user) {
                // Users whose isLogin is false are dropped, and nothing is delivered while no view
                // is attached.
                if (user.isLogin()) {
                    PremiumView currentView = view;
                    if (currentView != null) {
                        currentView.onUserChanged(user);
                    }
                }

            }
        };
        Disposable disposable = users.subscribe(onNext, new ErrorConsumerAdapter(PremiumErrorLogger.instance));
        DisposableKt.addTo(disposable, getDisposable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
