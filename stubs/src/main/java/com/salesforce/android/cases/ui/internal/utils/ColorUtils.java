// Stand-in for the Salesforce cases SDK's colour helper (com.salesforce.android.cases.ui.internal.utils),
// which ViewUtils calls but the tree lacks and no registry here serves.
package com.salesforce.android.cases.ui.internal.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public final class ColorUtils {
    private ColorUtils() {}

    /** The colour with its brightness lowered by the fraction (0.2 keeps 80 %), alpha kept. */
    @ColorInt
    public static int darken(@ColorInt int color, float fraction) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.max(0f, hsv[2] * (1f - fraction));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
