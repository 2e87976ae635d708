/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer: every accepted value goes
 * straight to the function, and a null result raises NullPointerException.
 */
package app.syvotra.vpn.presentation.premium;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumerAdapter implements Consumer {
    public final Function1 function;

    public ErrorConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(t), "invoke(...)");
    }
}
