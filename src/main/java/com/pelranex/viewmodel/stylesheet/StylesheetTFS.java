/*
 * Supplies a second color set: the four price and cart colors are fixed ColorInt values built on
 * each call, while all six meal-planner colors are null.
 */
package com.pelranex.viewmodel.stylesheet;

import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.color.impl.ColorInt;

public class StylesheetTFS implements Stylesheet {

    @Override
    public Color getProductPriceNoRebateColor() {
        return new ColorInt(0xFF12823D);
    }

    @Override
    public Color getProductPriceRebateColor() {
        return new ColorInt(0xFF008080);
    }

    @Override
    public Color getAddToListColor() {
        return new ColorInt(0xFFFFFFFF);
    }

    @Override
    public Color getAddToCartColor() {
        return new ColorInt(0xFF333333);
    }

    /**
     * Callers must handle null here and in the five meal-planner methods that follow.
     */
    @Override
    public Color getRecipeDetailMealPlannerPastPeriodColor() {
        return null;
    }

    @Override
    public Color getRecipeDetailMealPlannerCurrentPeriodColor() {
        return null;
    }

    @Override
    public Color getRecipeDetailMealPlannerNextPeriodColor() {
        return null;
    }

    @Override
    public Color getRecipeDetailMealPlannerPastPeriodBackgroundColor() {
        return null;
    }

    @Override
    public Color getRecipeDetailMealPlannerCurrentPeriodBackgroundColor() {
        return null;
    }

    @Override
    public Color getRecipeDetailMealPlannerNextPeriodBackgroundColor() {
        return null;
    }
}
