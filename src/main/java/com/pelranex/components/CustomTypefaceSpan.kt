/*
 * Replaces the paint's typeface for both measuring and drawing, so the text's laid-out width
 * matches the glyphs that are drawn.
 */
package com.pelranex.components

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    private val typeface: Typeface?
) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
       paint.typeface = typeface
    }
}
