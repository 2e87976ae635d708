/*
 * Users as Observables for the current user and sign-in, with sign-up as a value-less Completable.
 */
package app.syvotra.vpn.domain.repository;

import app.syvotra.vpn.domain.model.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface UserRepository {
    Observable<User> getCurrentUser();

    Observable<User> signIn(String email, String password);

    Completable signUp(String email, String password);
}
