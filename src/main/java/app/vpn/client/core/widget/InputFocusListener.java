/*
 * Focus listener that copies focus into the input view's selected state and then refreshes its
 * icon.
 */
package app.vpn.client.core.widget;

import android.view.View;

import app.syvotra.vpn.common.widget.InputView;

/**
 * Focus selects the input view and refreshes its icon.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final InputView inputView;

    public InputFocusListener(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        inputView.setSelected(hasFocus);
        // Runs on losing focus as well as on gaining it.
        InputView.updateClearButton(inputView);
    }
}
