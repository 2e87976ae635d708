/*
 * Text watcher that acts only after each edit: it refreshes the input view's icon and passes the
 * whole new text to its optional onTextChanged callback.
 */
package app.vpn.client.core.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.syvotra.vpn.common.widget.InputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Refreshes the icon and reports each change to the input view's onTextChanged.
 */
public final class InputTextWatcher implements TextWatcher {
    public final InputView inputView;

    public InputTextWatcher(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        InputView.updateClearButton(inputView);
        // The callback is read on every change, so one set later still receives edits; when none
        // is set, only the icon refreshes.
        Function1<String, Unit> onTextChanged = inputView.getOnTextChanged();
        if (onTextChanged != null) {
            onTextChanged.invoke(text.toString());
        }
    }
}
