/*
 * An RxJava error mapper that ignores the Throwable and returns User.Companion.getStub(), so a
 * failed user stream emits the stub instead.
 */
package app.syvotra.vpn.presentation.premium;

import app.syvotra.vpn.domain.model.User;

import io.reactivex.functions.Function;

public final class StubUserOnError<T, R> implements Function<Throwable, User> {

    public static final StubUserOnError instance = new StubUserOnError<>();

    @Override
    public final User apply(Throwable it) {
        return User.Companion.getStub();
    }
}
