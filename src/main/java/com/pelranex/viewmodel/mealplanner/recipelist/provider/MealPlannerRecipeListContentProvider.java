package com.pelranex.viewmodel.mealplanner.recipelist.provider;

import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerMealsProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListNavigationDelegate;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

/**
 * Screen Content Provider interface for the Meal planner RECIPE LIST.
 * It basically only sets getSections() data from inherited ScreenContentProvider interface.
 * When setMealsProvider() is called, the data is set.
 */
public interface MealPlannerRecipeListContentProvider extends ScreenContentProvider<MealPlannerRecipeListNavigationDelegate> {
    /**
     * Each call replaces the current source of meals; the sections observable then switches to the
     * data for this provider.
     */
    void setMealsProvider(MealPlannerMealsProvider mealsProvider);
}
