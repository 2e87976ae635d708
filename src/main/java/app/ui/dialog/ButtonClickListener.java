/*
 * One click listener class serves the four ConfirmDialogFragment buttons, with index choosing the
 * behaviour. Indexes 0 to 3 each dismiss the dialog first. Index 2 then runs positiveAction and
 * index 3 runs otherAction, each only if set, while 0 and 1 only dismiss. The owner is cast to
 * ConfirmDialogFragment on click, so any other owner fails with ClassCastException.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;


public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.owner;
                        confirmDialogFragment.dismiss();
                        Function0<Unit> otherAction = confirmDialogFragment.otherAction;
                        if (otherAction != null) {
                            otherAction.invoke();
                        }
                    } else {
                        // An index outside 0 to 3 throws NullPointerException.
                        throw null;
                    }
                } else {
                    ConfirmDialogFragment confirmDialogFragment2 = (ConfirmDialogFragment) this.owner;
                    confirmDialogFragment2.dismiss();
                    Function0<Unit> positiveAction = confirmDialogFragment2.positiveAction;
                    if (positiveAction != null) {
                        positiveAction.invoke();
                    }
                }
            } else {
                ((ConfirmDialogFragment) this.owner).dismiss();
            }
        } else {
            ((ConfirmDialogFragment) this.owner).dismiss();
        }
    }

    public ButtonClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
