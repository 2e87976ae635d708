/*
 * Wraps a Kotlin function as a click listener for the forgot-password screen.
 */
package app.ui.forgotpassword;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final Function1 function;

    public ForgotPasswordClickListener(Function1 function1) {
        this.function = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the clicked view to the function and throws if the function returns null.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(view), "invoke(...)");
    }
}
