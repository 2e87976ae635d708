/*
 * Wraps a Kotlin function as an RxJava Consumer; the fragment uses it to pass reset-email errors
 * to the logger.
 */
package app.ui.forgotpassword;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordResultConsumer implements Consumer {
    public final Function1 function;

    public ForgotPasswordResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Throws if the wrapped function returns null.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
