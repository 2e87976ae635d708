/*
 * Turns FirebaseAuth.sendPasswordResetEmail into a Completable source. Every subscription sends a
 * new reset mail to the stored address, and TaskEmitters.complete maps the task's outcome to
 * onComplete or onError.
 */
package app.client.core.common.util;

import app.syvotra.vpn.common.utils.TaskEmitters;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Sends the password reset mail when subscribed; completes once it is sent.
 */
public final class ResetPasswordEmitter implements CompletableOnSubscribe {
    public final FirebaseAuth auth;
    public final String email;

    public ResetPasswordEmitter(FirebaseAuth auth, String email) {
        this.auth = auth;
        this.email = email;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        TaskEmitters.complete(auth.sendPasswordResetEmail(email), emitter);
    }
}
