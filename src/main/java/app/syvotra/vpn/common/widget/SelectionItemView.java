/*
 * Selectable row built from an inflated layout with a flag image, title, description, price and a
 * check box. XML attributes fill these parts in the constructor, and the public setters change
 * them later. A missing flag, description or price hides that part with GONE, while the title is
 * always shown. The check box follows the view's selected state, and its background is chosen by
 * the end-action code.
 */
package app.syvotra.vpn.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.syvotra.vpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionItemView extends RelativeLayout {
    /**
     * Inflating with this as the root returns this view, so itemView refers to the row itself.
     */
    public View itemView;

    public SelectionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = View.inflate(context, R.layout.item_selection, this);
        Intrinsics.checkExpressionValueIsNotNull(view, "View.inflate(context, R.…out.item_selection, this)");
        itemView = view;
        if (context != null) {
            // Attribute indices: 2 is the flag, 4 the title, 1 the description, 3 the price and 0
            // the end action, which defaults to 0.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SelectionItemView);
            if (obtainStyledAttributes != null) {
                setFlag(obtainStyledAttributes.getDrawable(2));
                setTitle(obtainStyledAttributes.getString(4));
                setDescription(obtainStyledAttributes.getString(1));
                setPrice(obtainStyledAttributes.getString(3));
                setEndAction(obtainStyledAttributes.getInt(0, 0));
                obtainStyledAttributes.recycle();
            }
        }
    }

    /**
     * A null drawable hides the flag with GONE (8). Otherwise the image is set and the view is
     * made VISIBLE again.
     */
    private final void setFlag(Drawable drawable) {
        ImageView imageView;
        int i = 0;
        if (drawable != null) {
            ((ImageView) itemView.findViewById(R.id.img_flag)).setImageDrawable(drawable);
            imageView = (ImageView) itemView.findViewById(R.id.img_flag);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.img_flag");
        } else {
            imageView = (ImageView) itemView.findViewById(R.id.img_flag);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.img_flag");
            i = 8;
        }
        imageView.setVisibility(i);
    }

    /**
     * Null hides the description with GONE (8). Any non-null text, even an empty one, is set and
     * shown.
     */
    public final void setDescription(String str) {
        TextView textView;
        int i = 0;
        if (str != null) {
            TextView textView2 = (TextView) itemView.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tv_description");
            textView2.setText(str);
            textView = (TextView) itemView.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_description");
        } else {
            textView = (TextView) itemView.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_description");
            i = 8;
        }
        textView.setVisibility(i);
    }

    /**
     * 1 selects the done background and 2 the check background. Every other value, including the
     * default 0, selects the uncheck background.
     */
    public final void setEndAction(int i) {
        int i2;
        if (i == 1) {
            i2 = R.drawable.ic_item_wifi_state_done;
        } else if (i != 2) {
            i2 = R.drawable.ic_item_wifi_state_uncheck;
        } else {
            i2 = R.drawable.ic_item_wifi_state_check;
        }
        ((CheckBox) itemView.findViewById(R.id.img_check)).setBackgroundResource(i2);
    }

    /**
     * -1 means no flag: the view is hidden with GONE and its old image is kept. Example:
     * setFlag(-1) hides it, and any other resource id shows that image.
     */
    public final void setFlag(int i) {
        ImageView imageView;
        int i2 = 0;
        if (i != -1) {
            ((ImageView) itemView.findViewById(R.id.img_flag)).setImageResource(i);
            imageView = (ImageView) itemView.findViewById(R.id.img_flag);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.img_flag");
        } else {
            imageView = (ImageView) itemView.findViewById(R.id.img_flag);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.img_flag");
            i2 = 8;
        }
        imageView.setVisibility(i2);
    }

    /**
     * Null hides the price with GONE (8). Any non-null text is set and shown.
     */
    public final void setPrice(String str) {
        TextView textView;
        int i = 0;
        if (str != null) {
            TextView textView2 = (TextView) itemView.findViewById(R.id.tv_price);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tv_price");
            textView2.setText(str);
            textView = (TextView) itemView.findViewById(R.id.tv_price);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_price");
        } else {
            textView = (TextView) itemView.findViewById(R.id.tv_price);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_price");
            i = 8;
        }
        textView.setVisibility(i);
    }

    /**
     * Mirrors the selected state into the check box, so selecting the row checks it and
     * deselecting the row unchecks it.
     */
    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.img_check);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.img_check");
        checkBox.setChecked(z);
    }

    /**
     * The title is never hidden; a null title shows an empty text view.
     */
    public final void setTitle(String str) {
        TextView textView = (TextView) itemView.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_title");
        textView.setText(str);
    }
}
