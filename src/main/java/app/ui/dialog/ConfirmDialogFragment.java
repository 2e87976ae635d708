package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.syvotra.vpn.R$id;

import h.g_2;
import h.i.b.e_2;
import h.i.b.h_2;

/**
 * Confirmation dialog built from a custom view; title, message and positiveText must be set before
 * it is shown.
 */
public final class ConfirmDialogFragment extends e.l.a.b_2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Optional callbacks; a null action only dismisses the dialog.
     */
    public h.i.a.a<g_2> positiveAction;
    public String negativeText;
    public String otherText;
    public h.i.a.a<g_2> otherAction;
    public String title;
    public String message;
    public String positiveText;

    @Override
    public void k0() {
        super.k0();
    }

    @Override // e.l.a.b_2
    public Dialog R0(Bundle bundle) {
        // All four buttons are wired even when their text is unset; the negative and other buttons
        // are only made visible when their text is present.
        View inflate = View.inflate(E(), 2131558447, null);
        h_2.c(inflate, "view");
        ((ImageView) inflate.findViewById(R$id.imgClose)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) inflate.findViewById(R$id.tvNegative)).setOnClickListener(new ButtonClickListener(1, this));
        ((TextView) inflate.findViewById(R$id.tvPositive)).setOnClickListener(new ButtonClickListener(2, this));
        ((TextView) inflate.findViewById(R$id.tvOther)).setOnClickListener(new ButtonClickListener(3, this));
        TextView textView = (TextView) inflate.findViewById(R$id.tvTitle);
        h_2.c(textView, "view.tvTitle");
        String str = this.title;
        // Null title, message or positive text makes creation throw through h_2.g, so these three
        // setters must run first.
        if (str != null) {
            textView.setText(str);
            TextView textView2 = (TextView) inflate.findViewById(R$id.tvMessage);
            h_2.c(textView2, "view.tvMessage");
            String str2 = this.message;
            if (str2 != null) {
                textView2.setText(str2);
                String str3 = this.negativeText;
                // Without negativeText the negative button keeps its layout visibility.
                if (str3 != null) {
                    TextView textView3 = (TextView) inflate.findViewById(R$id.tvNegative);
                    h_2.c(textView3, "view.tvNegative");
                    textView3.setVisibility(0);
                    TextView textView4 = (TextView) inflate.findViewById(R$id.tvNegative);
                    h_2.c(textView4, "view.tvNegative");
                    textView4.setText(str3);
                }
                String str4 = this.otherText;
                // Without otherText the other button keeps its layout visibility.
                if (str4 != null) {
                    TextView textView5 = (TextView) inflate.findViewById(R$id.tvOther);
                    h_2.c(textView5, "view.tvOther");
                    textView5.setVisibility(0);
                    TextView textView6 = (TextView) inflate.findViewById(R$id.tvOther);
                    h_2.c(textView6, "view.tvOther");
                    textView6.setText(str4);
                }
                TextView textView7 = (TextView) inflate.findViewById(R$id.tvPositive);
                h_2.c(textView7, "view.tvPositive");
                String str5 = this.positiveText;
                if (str5 != null) {
                    textView7.setText(str5);
                    e.b.a.g_2.a builder = new e.b.a.g_2.a(inflate.getContext(), 2131886085);
                    AlertController.b_2 params = builder.a;
                    // The custom view replaces the builder's default content and params.n is set
                    // to 0.
                    params.o = inflate;
                    params.n = 0;
                    // params.p is set to false before the dialog is created.
                    params.p = false;
                    e.b.a.g_2 dialog = builder.a();
                    h_2.c(dialog, "builder.create()");
                    return dialog;
                }
                h_2.g("textPositive");
                throw null;
            }
            h_2.g("message");
            throw null;
        }
        h_2.g("title");
        throw null;
    }

    public final void setMessage(String message) {
        h_2.d(message, "<set-?>");
        this.message = message;
    }

    public final void setPositiveText(String positiveText) {
        h_2.d(positiveText, "<set-?>");
        this.positiveText = positiveText;
    }

    public final void setTitle(String title) {
        h_2.d(title, "<set-?>");
        this.title = title;
    }

    public static final class Companion {
        public Companion(e_2 marker) {
        }
    }
}
