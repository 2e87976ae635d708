/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer: accept passes each value straight
 * to handler and fails the not-null check if handler returns null.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 handler;

    public FunctionConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.handler.invoke(obj), "invoke(...)");
    }
}
