/*
 * Timber.e adapter that FirestoreUserRepository wraps in FunctionConsumer for its traffic branch;
 * it logs each Throwable and returns Unit.
 */
package app.syvotra.vpn.data.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        // Arity 1 and the JVM signature identify the Timber.e(Throwable) overload being
        // referenced.
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    public Unit invoke(Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object throwable) {
        return invoke((Throwable) throwable);
    }
}
