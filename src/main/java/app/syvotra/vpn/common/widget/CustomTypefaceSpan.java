/*
 * Text span that swaps the paint's typeface for a given one, both when measuring and when drawing.
 * Styles the old typeface had but the new one lacks are faked on the paint.
 */
package app.syvotra.vpn.common.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(String str, Typeface typeface2) {
        super(str);
        typeface = typeface2;
    }

    public static void applyTypeface(Paint paint, Typeface typeface2) {
        Typeface typeface3 = paint.getTypeface();
        // Styles requested by the current paint that the new typeface does not provide are faked
        int style = (typeface3 == null ? 0 : typeface3.getStyle()) & (typeface2.getStyle() ^ -1);
        // Example: the old style is BOLD_ITALIC (3) and the new one is BOLD (1), so 3 & ~1 = 2 and
        // only the italic skew below is applied.
        if ((style & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            // A negative horizontal skew slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface2);
    }

    /**
     * Drawing and measuring apply the same typeface, so the measured width matches what is drawn.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }
}
