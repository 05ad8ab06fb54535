/*
 * Lists the colors a theme supplies for product prices with and without rebate, the add-to-list
 * and add-to-cart controls, and the text and background of past, current and next meal-planner
 * periods; an implementation may return null.
 */
package com.pelranex.viewmodel.stylesheet;

import com.dralanor.scratch.viewmodel.color.Color;

public interface Stylesheet {
    Color getProductPriceNoRebateColor();
    Color getProductPriceRebateColor();
    Color getAddToListColor();
    Color getAddToCartColor();
    Color getRecipeDetailMealPlannerPastPeriodColor();
    Color getRecipeDetailMealPlannerCurrentPeriodColor();
    Color getRecipeDetailMealPlannerNextPeriodColor();
    Color getRecipeDetailMealPlannerPastPeriodBackgroundColor();
    Color getRecipeDetailMealPlannerCurrentPeriodBackgroundColor();
    Color getRecipeDetailMealPlannerNextPeriodBackgroundColor();
}
