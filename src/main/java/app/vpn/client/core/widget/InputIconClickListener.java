/*
 * Click handler for an input view's icon: type 1 toggles between masked and plain text, type 2
 * empties the field, and any other type does nothing.
 */
package app.vpn.client.core.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.syvotra.vpn.R;
import app.syvotra.vpn.common.widget.InputView;

/**
 * Icon type 1 shows or hides the secret; type 2 clears the field.
 */
public final class InputIconClickListener implements View.OnClickListener {
    public final InputView inputView;

    public InputIconClickListener(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        if (inputView.iconType == 1) {
            EditText editText = inputView.itemView.findViewById(R.id.editText);
            // A password transformation in place means the text is masked now, so the click
            // reveals it by removing the transformation; otherwise masking is applied.
            boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
            editText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end of the text after the switch.
            editText.setSelection(editText.getText().length());
        } else if (inputView.iconType == 2) {
            inputView.clear();
        }
    }
}
