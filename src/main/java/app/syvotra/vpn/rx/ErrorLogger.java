/*
 * Kotlin function reference to Timber.e(Throwable): invoking the shared INSTANCE logs the
 * throwable at error level and returns Unit.
 */
package app.syvotra.vpn.rx;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    public Unit invoke(Throwable th) {
        Timber.e(th);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object th) {
        // An argument that is not a Throwable fails with ClassCastException.
        return invoke((Throwable) th);
    }
}
