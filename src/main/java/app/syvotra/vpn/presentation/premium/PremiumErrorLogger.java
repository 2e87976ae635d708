/*
 * A one-argument Kotlin function object that logs a Throwable through Timber.e and returns Unit;
 * its shared instance is the error callback for the premium screen's user stream.
 */
package app.syvotra.vpn.presentation.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class PremiumErrorLogger extends FunctionReferenceImpl implements Function1 {

    public static final PremiumErrorLogger instance = new PremiumErrorLogger();

    public Unit invoke(Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object throwable) {
        // The untyped entry point casts, so a non-Throwable argument fails with
        // ClassCastException.
        return invoke((Throwable) throwable);
    }

    public PremiumErrorLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
