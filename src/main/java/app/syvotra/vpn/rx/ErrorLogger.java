package app.syvotra.vpn.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorLogger extends FunctionReferenceImpl implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1, k.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Throwable th) {
        k.a.a.c(th);
        return Unit.INSTANCE;
    }
}
