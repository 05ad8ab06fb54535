package com.salesforce.android.knowledge.ui.internal.home;

import android.graphics.Color;

import com.salesforce.android.knowledge.core.model.DataCategorySummary;
import com.salesforce.android.knowledge.ui.internal.models.ColorSelector;

public class ColorCalculator implements ColorSelector {
    private final int mBaseColor;
    private final int mGradientSize;
    private final int mGradientRange;

    /**
     * Create a new color calculator
     *
     * @param baseColor the base color (for the first in the list)
     * @param listSize the complete list size which is used to calculate the number of gradients
     * @param period the period (or loop) before we cycle to another gradient
     */
    ColorCalculator(int baseColor, int listSize, int period) {
        // Gradient range cannot be larger than gradient size
        if (period > listSize) {
            throw new IllegalArgumentException("Gradient range cannot be greater than gradient " +
                    "size");
        } else if (period < 0 || listSize < 0) {
            throw new IllegalArgumentException("Gradient range/size cannot be negative");
        }

        mBaseColor = baseColor;
        mGradientSize = listSize;
        mGradientRange = period;
    }

    /**
     * Figure out the color based on the ColorScheme and size/range of the list.
     *
     * @see ColorCalculator#ColorCalculator(int, int, int)
     */
    @Override
    public int getColor(DataCategorySummary dataCategory, final int position) {
        // Early return for invalid state, or each item should produce the base color.
        if (mGradientRange == 0 || mGradientSize == 0) {
            return mBaseColor;
        }

        // Get the components of the base color
        float[] hsv = new float[3];
        // Only brightness (value) changes below; hue and saturation stay those of the base color.
        Color.colorToHSV(mBaseColor, hsv);

        // Decrease or increase the brightness a small bit for each index,
        final float brightnessGradientSlice = hsv[2] / mGradientSize;
        // The factor is a triangle wave over position. With period 3: positions 0..6 give
        // 0,1,2,3,2,1,0. The darkest step removes period/listSize of the brightness, which never
        // exceeds the whole of it because period is at most listSize.
        hsv[2] -= (brightnessGradientSlice * Math.abs((position + mGradientRange) % (mGradientRange * 2) - mGradientRange));

        // Return the appropriate gradient color
        return Color.HSVToColor(hsv);
    }
}
