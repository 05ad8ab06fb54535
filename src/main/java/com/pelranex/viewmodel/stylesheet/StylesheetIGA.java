/*
 * Supplies one fixed color set, building a new Color on each call: the price and cart colors as
 * packed ColorInt values and the meal-planner colors as six-digit ColorHex strings. Every method
 * here returns a nonnull color.
 */
package com.pelranex.viewmodel.stylesheet;

import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.color.impl.ColorHex;
import com.dralanor.scratch.viewmodel.color.impl.ColorInt;
import com.pelranex.annotations.ExcludeFromJacocoGeneratedReport;

@ExcludeFromJacocoGeneratedReport
public class StylesheetIGA implements Stylesheet {

    /**
     * Each call allocates a new ColorInt rather than reusing one.
     */
    @Override
    public Color getProductPriceNoRebateColor() {
        return new ColorInt(0xFF041C2C);
    }

    @Override
    public Color getProductPriceRebateColor() {
        return new ColorInt(0xFFE20025);
    }

    @Override
    public Color getAddToListColor() {
        return new ColorInt(0xFFFFFFFF);
    }

    @Override
    public Color getAddToCartColor() {
        return new ColorInt(0xFF3D3C3F);
    }

    /**
     * ColorHex is given the six hex digits without a leading '#'; each of the three period colors
     * pairs with the background color of the same period below.
     */
    @Override
    public Color getRecipeDetailMealPlannerPastPeriodColor() {
        return new ColorHex("838383");
    }

    @Override
    public Color getRecipeDetailMealPlannerCurrentPeriodColor() {
        return new ColorHex("E20025");
    }

    @Override
    public Color getRecipeDetailMealPlannerNextPeriodColor() {
        return new ColorHex("000000");
    }

    @Override
    public Color getRecipeDetailMealPlannerPastPeriodBackgroundColor() {
        return new ColorHex("E6E6E6");
    }

    @Override
    public Color getRecipeDetailMealPlannerCurrentPeriodBackgroundColor() {
        return new ColorHex("FFE4E9");
    }

    @Override
    public Color getRecipeDetailMealPlannerNextPeriodBackgroundColor() {
        return new ColorHex("E6F1F9");
    }
}
