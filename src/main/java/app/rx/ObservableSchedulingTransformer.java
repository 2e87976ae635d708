/*
 * Moves an Observable's subscription onto the io scheduler and its emissions onto the Android main
 * thread. It builds RxJava's internal subscribe-on and observe-on operators directly, in that
 * order, so callers on the main thread can update views from the results.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observable counterpart of SchedulingTransformer, with a buffer between the two schedulers.
 */
public final class ObservableSchedulingTransformer implements ObservableTransformer {
    /**
     * Holds no state, so this one shared instance can be reused for any number of streams.
     */
    public static final ObservableSchedulingTransformer INSTANCE = new ObservableSchedulingTransformer();

    @Override
    public final ObservableSource apply(Observable observable) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn<>(observable, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        // The buffer size comes from Flowable.bufferSize() and is checked before use.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an upstream error reaches the main thread without waiting for
        // items still queued in the buffer, and those queued items are dropped.
        return new ObservableObserveOn<>(subscribeOn, observeScheduler, false, bufferSize);
    }
}
