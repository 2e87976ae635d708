/*
 * Adapts a one-argument Kotlin function into a View.OnClickListener: each click passes the clicked
 * view to the function, and a null result raises NullPointerException.
 */
package app.syvotra.vpn.presentation.premium;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1 function;

    public ClickListenerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(view), "invoke(...)");
    }
}
