/*
 * Adapts Timber.e into a one-argument Kotlin function so an RxJava error path can log a Throwable;
 * AnonymousTrafficSync wraps the shared INSTANCE in FunctionConsumer for its write subscription.
 */
package app.syvotra.vpn.data.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

/**
 * Logs anonymous-sync failures through Timber.e.
 */
public final class AnonymousSyncErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final AnonymousSyncErrorLogger INSTANCE = new AnonymousSyncErrorLogger();

    public AnonymousSyncErrorLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    public Unit invoke(Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object throwable) {
        // Casts the untyped argument, so a value that is not a Throwable raises ClassCastException
        // before anything is logged.
        return invoke((Throwable) throwable);
    }
}
