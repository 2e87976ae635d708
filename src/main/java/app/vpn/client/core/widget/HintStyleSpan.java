/*
 * Span that slants the text it covers by a fixed horizontal skew.
 */
package app.vpn.client.core.widget;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the text skew of the hint.
 */
public final class HintStyleSpan extends MetricAffectingSpan {
    public final float skewX;

    public HintStyleSpan(float skewX) {
        this.skewX = skewX;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSkewX(skewX);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applying the skew while measuring as well keeps the measured width in line with the
        // slanted drawing.
        paint.setTextSkewX(skewX);
    }
}
