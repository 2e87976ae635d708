package app.syvotra.vpn.presentation.premium2;

import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.model.User;

import b.d.b.c.u.h_2;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vpn.client.core.data.repository.UserRepositoryImpl;
import vpn.client.core.domain.repository.UserRepository;
import app.syvotra.vpn.presentation.premium.ErrorConsumerAdapter;
import app.syvotra.vpn.presentation.premium.PremiumView;

public final class PremiumPresenter extends BasePresenter<PremiumView> {

    public UserRepository userRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // userRepository must be assigned before onCreate, or this throws here rather than at the
        // cast below.
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        }

        // listener() needs the repository to be a UserRepositoryImpl. An upstream error is turned
        // into the stub user, and the stream ends after that item.
        Flowable<User> flowable = ((UserRepositoryImpl) userRepository).listener().onErrorReturn(StubUserOnError.instance).compose(b.f.a.a.b.b_2.a_5);
        Consumer<User> onNext = new Consumer<User>() {
            @Override
            public final void accept(User user) {
                // Users that are not logged in are dropped, and nothing is pushed once the view is
                // detached.
                if (user.isLogin()) {
                    PremiumView currentView = view;
                    if (currentView != null) {
                        currentView.onUserChanged(user);
                    }
                }

            }
        };
        Disposable disposable = flowable.subscribe(onNext, new ErrorConsumerAdapter(PremiumErrorLogger.instance));
        h_2.e(disposable, getDisposable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
