/*
 * Bridges task callbacks to RxJava by registering a completion listener whose l() result picks the
 * path. emit feeds an ObservableEmitter and complete feeds a CompletableEmitter.
 */
package app.syvotra.vpn.common.utils;

import b.d.b.b.l.i_2;

import io.reactivex.CompletableEmitter;
import io.reactivex.ObservableEmitter;

/**
 * Hands the outcome of a Firebase task to an Rx emitter.
 */
public final class TaskEmitters {
    private TaskEmitters() {
    }

    public static <T> void emit(i_2<T> task, ObservableEmitter<T> emitter) {
        task.addOnCompleteListener(done -> {
            // On true, getResult() is emitted once and the stream completes, so an Observable fed
            // here emits at most one value; otherwise getException() becomes the error.
            if (done.l()) {
                emitter.onNext(done.getResult());
                emitter.onComplete();
            } else {
                emitter.onError(done.getException());
            }
        });
    }

    public static void complete(i_2<?> task, CompletableEmitter emitter) {
        task.addOnCompleteListener(done -> {
            if (done.l()) {
                emitter.onComplete();
            } else {
                emitter.onError(done.getException());
            }
        });
    }
}
