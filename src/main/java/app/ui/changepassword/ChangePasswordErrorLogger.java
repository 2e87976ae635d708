/*
 * Function object that logs a Throwable at error level through Timber, shared as one static
 * instance.
 */
package app.ui.changepassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class ChangePasswordErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ChangePasswordErrorLogger INSTANCE = new ChangePasswordErrorLogger();

    public ChangePasswordErrorLogger() {
        // The arguments describe a one-parameter reference to Timber's e(Throwable) method.
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument is cast, so a value that is not a Throwable throws ClassCastException.
        Timber.e((Throwable) obj);
        return Unit.INSTANCE;
    }
}
