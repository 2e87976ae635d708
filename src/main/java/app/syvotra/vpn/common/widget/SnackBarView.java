/*
 * Message bar with an icon and a text that is filled from XML and later by show(). The constructor
 * builds four 500 ms animators for alpha and vertical translation; the two outgoing ones wait 2500
 * ms before they start. show() updates the message, makes the bar visible and plays the fade-in
 * animator.
 */
package app.syvotra.vpn.common.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.syvotra.vpn.R;

import app.syvotra.vpn.common.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SnackBarView extends LinearLayout {
    public final View itemView;

    public final ObjectAnimator fadeInAnimator;

    public final ObjectAnimator fadeOutAnimator;

    public final ObjectAnimator slideInAnimator;

    public final ObjectAnimator slideOutAnimator;

    public SnackBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        itemView = View.inflate(context, R.layout.item_snackbar, this);
        // The distances come from getHeight() at construction time. It is the same animator object
        // every time, and the later calls reuse it.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "translationY", new float[]{((float) getHeight()) / 4.0f, 0.0f});
        ofFloat.setDuration(500L);
        slideInAnimator = ofFloat;
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f, 1.0f});
        ofFloat2.setDuration(500L);
        fadeInAnimator = ofFloat2;
        // Waits 2500 ms, then moves for 500 ms, so the whole run lasts 3 seconds.
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this, "translationY", new float[]{0.0f, ((float) getHeight()) / 4.0f});
        ofFloat3.setDuration(500L);
        ofFloat3.setStartDelay(2500L);
        slideOutAnimator = ofFloat3;
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f});
        ofFloat4.setDuration(500L);
        ofFloat4.setStartDelay(2500L);
        fadeOutAnimator = ofFloat4;
        setBackgroundResource(R.drawable.background_single);
        // 16 dp of padding on every side; 0 when there is no context.
        int padding = context != null ? AppUtils.dpToPx(context, 16.0f) : 0;
        setPadding(padding, padding, padding, padding);
        // Gravity 16 is CENTER_VERTICAL, which centres the icon and the text vertically.
        setGravity(16);
        if (context != null) {
            // Attribute index 0 is the icon and index 1 is the message.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SnackBarView);
            if (obtainStyledAttributes != null) {
                Drawable drawable = obtainStyledAttributes.getDrawable(0);
                String string = obtainStyledAttributes.getString(1);
                setIcon(drawable);
                setMessage(string);
                obtainStyledAttributes.recycle();
            }
        }
    }

    /**
     * A null message keeps the text already shown. The bar becomes visible before the animation
     * starts, and alpha then goes from 0 to 1 over 500 ms. Each call wraps the same shared fade-in
     * animator in a new AnimatorSet.
     */
    public final void show(String str) {
        if (str != null) {
            TextView textView = (TextView) itemView.findViewById(R.id.tvMessage);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvMessage");
            textView.setText(str);
        }
        setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{fadeInAnimator});
        animatorSet.start();
    }

    /**
     * A null drawable clears the icon image.
     */
    public final void setIcon(Drawable drawable) {
        ((ImageView) itemView.findViewById(R.id.imgIcon)).setImageDrawable(drawable);
    }

    public final void setMessage(String str) {
        TextView textView = (TextView) itemView.findViewById(R.id.tvMessage);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvMessage");
        textView.setText(str);
    }
}
