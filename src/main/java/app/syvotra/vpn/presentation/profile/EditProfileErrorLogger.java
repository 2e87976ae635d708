/*
 * A Kotlin function object that forwards a Throwable to Timber.e and returns Unit;
 * EditProfilePresenter wraps its shared instance as the error consumer of the user stream.
 */
package app.syvotra.vpn.presentation.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

public final class EditProfileErrorLogger extends FunctionReferenceImpl implements Function1 {

    public static final EditProfileErrorLogger instance = new EditProfileErrorLogger();

    public Unit invoke(Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object throwable) {
        // The cast means any non-Throwable argument fails with ClassCastException.
        return invoke((Throwable) throwable);
    }

    public EditProfileErrorLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }
}
