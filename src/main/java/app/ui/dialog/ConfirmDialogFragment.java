/*
 * Confirmation dialog whose title, message and button texts are set on the fragment before it is
 * shown, with optional callbacks for the positive and extra buttons. onCreateDialog inflates a
 * custom layout and attaches a ButtonClickListener with index 0 to 3 to the close, negative,
 * positive and other buttons. It then fills in the texts and wraps the view in an AlertDialog.
 * Title, message and positive text are required. Negative and other texts are optional, and their
 * buttons are made visible only when a text is present. Each button dismisses the dialog, and the
 * positive and other buttons then run their action.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.syvotra.vpn.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Runs after the positive button dismisses the dialog; null means that button only closes it.
     */
    public Function0<Unit> positiveAction;
    /**
     * Optional: when null, the negative button keeps the visibility its layout gives it.
     */
    public String negativeText;
    public String otherText;
    /**
     * Same as positiveAction, but for the extra button labelled by otherText.
     */
    public Function0<Unit> otherAction;
    public String title;
    public String message;
    public String positiveText;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated without a parent, because the AlertDialog supplies the window that hosts it.
        View inflate = View.inflate(getContext(), 2131558447, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        ((ImageView) inflate.findViewById(R.id.imgClose)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) inflate.findViewById(R.id.tvNegative)).setOnClickListener(new ButtonClickListener(1, this));
        ((TextView) inflate.findViewById(R.id.tvPositive)).setOnClickListener(new ButtonClickListener(2, this));
        ((TextView) inflate.findViewById(R.id.tvOther)).setOnClickListener(new ButtonClickListener(3, this));
        TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvTitle");
        String str = this.title;
        // Null title, message or positive text makes creation throw through Intrinsics, so these three
        // setters must run first.
        if (str != null) {
            textView.setText(str);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tvMessage);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "view.tvMessage");
            String str2 = this.message;
            if (str2 != null) {
                textView2.setText(str2);
                String str3 = this.negativeText;
                if (str3 != null) {
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tvNegative);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "view.tvNegative");
                    textView3.setVisibility(0);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.tvNegative);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "view.tvNegative");
                    textView4.setText(str3);
                }
                String str4 = this.otherText;
                if (str4 != null) {
                    TextView textView5 = (TextView) inflate.findViewById(R.id.tvOther);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "view.tvOther");
                    textView5.setVisibility(0);
                    TextView textView6 = (TextView) inflate.findViewById(R.id.tvOther);
                    Intrinsics.checkExpressionValueIsNotNull(textView6, "view.tvOther");
                    textView6.setText(str4);
                }
                TextView textView7 = (TextView) inflate.findViewById(R.id.tvPositive);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "view.tvPositive");
                String str5 = this.positiveText;
                if (str5 != null) {
                    textView7.setText(str5);
                    // The builder takes the inflated view's context and a fixed style resource.
                    AlertDialog.Builder builder = new AlertDialog.Builder(inflate.getContext(), 2131886085);
                    // The custom view replaces the builder's default content.
                    builder.setView(inflate);
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                    return dialog;
                }
                // Reached only with a null positiveText; the error calls it textPositive, not
                // positiveText.
                Intrinsics.throwUninitializedPropertyAccessException("textPositive");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    /**
     * These setters reject null with a Kotlin parameter check; assigning the public fields
     * directly skips that check.
     */
    public final void setMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "<set-?>");
        this.message = message;
    }

    public final void setPositiveText(String positiveText) {
        Intrinsics.checkParameterIsNotNull(positiveText, "<set-?>");
        this.positiveText = positiveText;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    /**
     * Empty holder; the static Companion instance carries no state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
