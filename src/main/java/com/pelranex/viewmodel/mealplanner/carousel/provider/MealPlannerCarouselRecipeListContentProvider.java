/*
 * Declares the content provider for the meal-planner carousel recipe list, extending
 * ScreenContentProvider with a prep-time category and a meal-planner period that callers can set
 * and read.
 */
package com.pelranex.viewmodel.mealplanner.carousel.provider;

import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselNavigationDelegate;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

import javax.annotation.Nonnull;

public interface MealPlannerCarouselRecipeListContentProvider extends ScreenContentProvider<MealPlannerCarouselNavigationDelegate> {

    /**
     * Implementations must never return null here, so callers can use the category without a null
     * check.
     */
    @Nonnull
    PrepTimeCategory getPrepTimeCategory();
    void setPrepTimeCategory(PrepTimeCategory prepTimeCategory);
    void setPeriod(MealPlannerPeriodCore period);
}
