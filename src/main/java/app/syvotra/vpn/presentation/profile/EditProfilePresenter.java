/*
 * Builds Google sign-in options lazily and, on creation, feeds logged-in users from the repository
 * to the EditProfileView. The options start from GoogleSignInOptions.s_2, copy its scopes, account
 * and other settings, check the server client id read from a string resource, adjust the scopes
 * and construct a new options object. contextApp must be set before signInOptions is first read,
 * and userRepository before onCreate, because each missing field throws.
 */
package app.syvotra.vpn.presentation.profile;

import android.accounts.Account;
import android.content.Context;

import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.model.User;

import io.reactivex.rxkotlin.DisposableKt;
import kotlin.LazyKt;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import com.google.android.gms.common.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.rx.ObservableSchedulingTransformer;
import app.syvotra.vpn.data.sync.FirestoreUserRepository;
import app.syvotra.vpn.domain.repository.UserRepository;
import vpn.client.core.presentation.profile.EditProfileView;
import app.syvotra.vpn.presentation.premium.ErrorConsumerAdapter;

public final class EditProfilePresenter extends BasePresenter<EditProfileView> {

    /**
     * Computed on the first getValue call; later reads return the same object.
     */
    public final Lazy<GoogleSignInOptions> signInOptions = LazyKt.lazy(new Function0<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions invoke() {
            GoogleSignInOptions options = GoogleSignInOptions.s_2;
            HashSet scope = new HashSet();
            HashMap hashMap = new HashMap();
            Preconditions.checkNotNull(options);

            // Copies the scopes into a new set so the edits below leave the base options
            // untouched.
            HashSet scopes = new HashSet<>(options.e_4);
            String serverClientId = options.j;
            Account account = options.f;
            String domain = options.k;
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.h(options.l);
            String sessionId = options.m;
            scopes.add(GoogleSignInOptions.o);

            // The requested server client id comes from a string resource. It must match any id
            // already set in the base options, or checkArgument gets false along with the message.
            String requestedClientId = getContextApp().getString(2131820757);
            Preconditions.checkNotEmpty(requestedClientId);
            Preconditions.checkArgument(serverClientId == null || serverClientId.equals(requestedClientId), "two different server client ids provided");

            // Reads the same resource id as requestedClientId, so this check compares two reads of
            // one string, and that string becomes the server client id passed to the constructor.
            String defaultWebClientId = getContextApp().getString(2131820757);
            Preconditions.checkNotEmpty(defaultWebClientId);
            Preconditions.checkArgument(requestedClientId == null || requestedClientId.equals(defaultWebClientId), "two different server client ids provided");

            // When both r and q are present, q is removed, so the result never holds the two
            // together.
            if (scopes.contains(GoogleSignInOptions.r) && scopes.contains(GoogleSignInOptions.q)) {
                scopes.remove(GoogleSignInOptions.q);
            }

            // p is skipped only when an account is set and the set is empty; o was added above and
            // removing q leaves r, so the set is never empty here and p is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.p);
            }

            // The ArrayList is a snapshot of the scope set, so its order follows the HashSet's
            // iteration order.
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, true, true, defaultWebClientId, domain, extensions, sessionId);
        }
    });
    public UserRepository userRepository;
    public Context contextApp;

    /**
     * Throws through Intrinsics when contextApp was never assigned, instead of returning null.
     */
    public final Context getContextApp() {
        Context context = contextApp;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextApp");
        }

        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        }

        // Needs a FirestoreUserRepository. An error becomes the stub user, which also ends the stream.
        Observable<User> users = ((FirestoreUserRepository) userRepository).getCurrentUser()
                .onErrorReturn(EditProfileFallbackMapper.instance)
                .compose(ObservableSchedulingTransformer.INSTANCE);
        // Drops users whose isLogin is false and skips delivery while no view is attached.
        Consumer<User> onNextUserHelper = new Consumer<User>() {
            @Override
            public final void accept(User user) {
                if (user.isLogin()) {
                    EditProfileView iView = view;
                    if (iView != null) {
                        iView.onUserChanged(user);
                    }
                }
            }
        };
        Disposable disposable = users.subscribe(onNextUserHelper, new ErrorConsumerAdapter(EditProfileErrorLogger.instance));
        // Adds the subscription to the presenter's disposable container so both are disposed
        // together.
        DisposableKt.addTo(disposable, getDisposable());
    }
}
