/*
 * Completable counterpart of ObservableSchedulingTransformer: the upstream work is subscribed to
 * on the io scheduler, and its completion or error is delivered on the Android main thread, so
 * callers can touch views in their callbacks.
 */
package app.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulingTransformer implements CompletableTransformer {
    /**
     * Holds no state, so one shared instance serves every Completable.
     */
    public static final SchedulingTransformer INSTANCE = new SchedulingTransformer();

    @Override
    public final CompletableSource apply(Completable observable) {
        // A null Completable fails here with the Kotlin parameter name "observable" before any
        // scheduler is looked up.
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Upstream subscription happens on the scheduler Schedulers.io().
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(observable, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        // Results are delivered on the scheduler AndroidSchedulers.mainThread().
        return new CompletableObserveOn(subscribeOn, observeScheduler);
    }
}
