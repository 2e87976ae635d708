/*
 * Compound input field that inflates a label, an EditText and an icon button into itself. XML
 * attributes set the label, hint, input type and icon type, and the hint is restyled with the
 * regular font. Focus, text and icon events go to helper listener classes that receive this view.
 * A click on the field focuses the EditText and asks for the soft keyboard. The error flag adds a
 * custom drawable state that the background can react to.
 */
package app.syvotra.vpn.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.syvotra.vpn.R;
import app.vpn.client.core.widget.HintStyleSpan;
import app.vpn.client.core.widget.InputFocusListener;
import app.vpn.client.core.widget.InputIconClickListener;
import app.vpn.client.core.widget.InputTextWatcher;
import app.vpn.client.core.widget.InputViewStates;

import androidx.core.content.res.ResourcesCompat;

import app.syvotra.vpn.common.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputView extends RelativeLayout implements View.OnClickListener {
    /**
     * Text-change callback; this class only stores and returns it, and it is null until set.
     */
    public Function1<? super String, Unit> onTextChanged;

    public final View itemView;
    /**
     * Icon mode read from XML. 1 and 2 select an icon in setIcon, and 0 means no icon, which also
     * makes updateClearButton do nothing.
     */
    public int iconType;
    /**
     * Drives the extra error drawable state; change it through setError so the drawable state is
     * refreshed.
     */
    public boolean error;

    public InputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the layout to this view and returns this view
        // itself, so itemView and this are the same object.
        itemView = View.inflate(context, R.layout.item_authen_input, this);
        setBackgroundResource(R.drawable.bg_input);
        // 16 dp horizontal and 8 dp vertical padding, converted to pixels for the current density.
        int horizontal = AppUtils.dpToPx(context, 16.0f);
        int vertical = AppUtils.dpToPx(context, 8.0f);
        setPadding(horizontal, vertical, horizontal, vertical);
        View itemView2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        ((EditText) itemView2.findViewById(R.id.editText)).setOnFocusChangeListener(new InputFocusListener(this));
        View itemView3 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        ((EditText) itemView3.findViewById(R.id.editText)).addTextChangedListener(new InputTextWatcher(this));
        View itemView4 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        ((ImageButton) itemView4.findViewById(R.id.cbIcon)).setOnClickListener(new InputIconClickListener(this));
        // Attribute indices: 3 is the label, 2 the hint, 0 the input type and 1 the icon type. A
        // missing input type or icon type falls back to 0.
        if (context != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.InputView);
            if (obtainStyledAttributes != null) {
                String string = obtainStyledAttributes.getString(3);
                String string2 = obtainStyledAttributes.getString(2);
                int integer = obtainStyledAttributes.getInt(0, 0);
                iconType = obtainStyledAttributes.getInteger(1, 0);
                setLabel(string);
                View itemView5 = itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
                EditText editText = (EditText) itemView5.findViewById(R.id.editText);
                Intrinsics.checkExpressionValueIsNotNull(editText, "itemView.editText");
                editText.setHint(string2);
                View itemView6 = itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
                EditText editText2 = (EditText) itemView6.findViewById(R.id.editText);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "itemView.editText");
                editText2.setInputType(integer);
                View itemView7 = itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView7, "itemView");
                EditText editText3 = (EditText) itemView7.findViewById(R.id.editText);
                Intrinsics.checkExpressionValueIsNotNull(editText3, "itemView.editText");
                Intrinsics.checkParameterIsNotNull(editText3, "$this$setFontFamilyHint");
                // A layout without the hint attribute gets an empty hint.
                String obj = editText3.getHint() != null ? editText3.getHint().toString() : "";
                Typeface typeface = ResourcesCompat.getFont(editText3.getContext(), R.font.regular);
                SpannableString spannableString = new SpannableString(obj);
                // Flag 17 is SPAN_INCLUSIVE_INCLUSIVE; together with the HintStyleSpan it covers
                // the whole hint, from 0 to its length.
                spannableString.setSpan(new CustomTypefaceSpan(obj, typeface), 0, obj.length(), 17);
                spannableString.setSpan(new HintStyleSpan(0.0f), 0, obj.length(), 17);
                editText3.setHint(spannableString);
                // Runs after iconType has been read, so the icon matches the XML attribute.
                setIcon(iconType);
                // The TypedArray is returned to the pool only after every attribute has been read
                // from it.
                obtainStyledAttributes.recycle();
            }
        }
        // A click anywhere on the container goes to onClick below.
        setOnClickListener(this);
    }

    /**
     * Shows the icon button only when there is text and the field is selected; otherwise it
     * becomes INVISIBLE (4) and keeps its space. Example: the text is "ab" and the field is
     * selected, so it is visible; with empty text it is hidden. When iconType is 0 this method
     * does nothing.
     */
    public static final void updateClearButton(InputView inputView) {
        View itemView2 = inputView.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        EditText editText = (EditText) itemView2.findViewById(R.id.editText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "itemView.editText");
        String obj = editText.getText().toString();
        if (inputView.iconType != 0) {
            View itemView3 = inputView.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
            ImageButton imageButton = (ImageButton) itemView3.findViewById(R.id.cbIcon);
            Intrinsics.checkExpressionValueIsNotNull(imageButton, "itemView.cbIcon");
            boolean z = true;
            int i = 0;
            if (obj.length() != 0) {
                z = false;
            }
            if (z || !inputView.isSelected()) {
                i = 4;
            }
            imageButton.setVisibility(i);
        }
    }

    @Override
    public void onClick(View view) {
        // Marks the field selected before focusing, so that state is set by the time the focus
        // listener runs.
        setSelected(true);
        View itemView2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        ((EditText) itemView2.findViewById(R.id.editText)).requestFocus();
        Context context = getContext();
        View itemView3 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        EditText editText = (EditText) itemView3.findViewById(R.id.editText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "itemView.editText");
        Intrinsics.checkParameterIsNotNull(editText, "editText");
        // "input_method" is the input method service name. If the service is missing or has
        // another type, no keyboard is requested. Flag 1 is SHOW_IMPLICIT.
        Object systemService = context != null ? context.getSystemService("input_method") : null;
        InputMethodManager inputMethodManager = (InputMethodManager) (systemService instanceof InputMethodManager ? systemService : null);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 1);
        }
    }

    @Override
    public int[] onCreateDrawableState(int i) {
        // Asks for one spare slot in the state array so the error state can be merged into it.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
        if (error) {
            View.mergeDrawableStates(onCreateDrawableState, InputViewStates.STATE_ERROR);
        }
        Intrinsics.checkExpressionValueIsNotNull(onCreateDrawableState, "drawableState");
        return onCreateDrawableState;
    }

    /**
     * Maps 1 to the secret icon and 2 to the clear icon. Any other value leaves the button
     * background unchanged.
     */
    private final void setIcon(int i) {
        int i2;
        if (i == 1) {
            i2 = R.mipmap.ic_secrect_off;
        } else if (i != 2) {
            i2 = -1;
        } else {
            i2 = R.mipmap.ic_clear_off;
        }
        if (i2 != -1) {
            View itemView2 = itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            ((ImageButton) itemView2.findViewById(R.id.cbIcon)).setBackgroundResource(i2);
        }
    }

    private final void setLabel(String str) {
        View itemView2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        TextView textView = (TextView) itemView2.findViewById(R.id.tvLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvLabel");
        textView.setText(str);
    }

    /**
     * Empties the text and also leaves the error state.
     */
    public final void clear() {
        View itemView2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        ((EditText) itemView2.findViewById(R.id.editText)).setText("");
        setError(false);
    }

    /**
     * Focus really sits on the inner EditText, so it is cleared as well.
     */
    @Override
    public void clearFocus() {
        super.clearFocus();
        View itemView2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        ((EditText) itemView2.findViewById(R.id.editText)).clearFocus();
    }

    public final boolean getError() {
        return error;
    }

    public final Function1<String, Unit> getOnTextChanged() {
        return (Function1<String, Unit>) onTextChanged;
    }

    public final String getText() {
        View itemView2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        EditText editText = (EditText) itemView2.findViewById(R.id.editText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "itemView.editText");
        return editText.getText().toString();
    }

    /**
     * Does nothing when the value does not change. Entering the error state drops focus, and the
     * drawable refresh is posted to run on a later UI pass. Example: false to true clears focus
     * and posts a refresh; true to true does nothing.
     */
    public final void setError(boolean z) {
        boolean z2 = error != z;
        error = z;
        if (z2) {
            if (z) {
                clearFocus();
            }
            post(new Runnable() {
                @Override
                public final void run() {
                    refreshDrawableState();
                }
            });
        }
    }

    public final void setOnTextChanged(Function1<? super String, Unit> lVar) {
        onTextChanged = lVar;
    }
}
