/*
 * An RxJava error mapper that discards the Throwable and returns User.Companion.getStub(), so a
 * failed current-user stream emits the stub instead.
 */
package app.syvotra.vpn.presentation.profile;

import app.syvotra.vpn.domain.model.User;

import io.reactivex.functions.Function;

public final class EditProfileFallbackMapper<T, R> implements Function<Throwable, User> {

    public static final EditProfileFallbackMapper instance = new EditProfileFallbackMapper<>();

    @Override
    public final User apply(Throwable it) {
        return User.Companion.getStub();
    }
}
