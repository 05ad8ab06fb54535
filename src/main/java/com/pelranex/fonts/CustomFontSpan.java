/*
 * Text span that draws and measures with a typeface loaded once from a font resource. It fakes
 * bold or italic when the paint's previous typeface had that style and the loaded font lacks it,
 * so styling from outer spans is not lost.
 */
package com.pelranex.fonts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

import javax.annotation.Nonnull;

public class CustomFontSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomFontSpan(int fontResourceId, @Nonnull Context context) {
        // The family name given to the superclass goes unused, because both update methods set the
        // loaded typeface directly.
        super("");
        newType = ResourcesCompat.getFont(context, fontResourceId);
    }

    @Override
    public void updateDrawState(@Nonnull TextPaint textPaint) {
        applyCustomTypeFace(textPaint, newType);
    }

    @Override
    public void updateMeasureState(@Nonnull TextPaint textPaint) {
        applyCustomTypeFace(textPaint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        // If no typeface was loaded, the paint is left as it was.
        if (tf == null) {
            return;
        }

        Typeface oldTf = paint.getTypeface();
        int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
        // These are the style bits the old typeface had that the new one lacks. For example, an
        // old BOLD_ITALIC (3) over a plain font (0) gives 3, so both fake bold and skew are
        // applied.
        int fake = oldStyle & ~tf.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
