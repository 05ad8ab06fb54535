/*
 * Declares four asynchronous meal planner calls that each return a SCRATCHPromise:
 * fetchMealsForPeriod resolves to a MyMealsResponse, while addMealToWeek and removeMealFromWeek
 * and toggleIsCooked, the last two keyed by a customer id and a row key, resolve to a
 * BasicMealPlannerResponse.
 */
package com.pelranex.datasource.mealplanner;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.model.BasicMealPlannerResponse;
import com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest;
import com.pelranex.model.mealplanner.recipe.MyMealsResponse;

/**
 * Datasource for loading "My Meals" from the meal planner API.
 */
public interface HttpMyMealsDataSource {
    SCRATCHPromise<MyMealsResponse> fetchMealsForPeriod(final String customerId, final String periodDate);

    SCRATCHPromise<BasicMealPlannerResponse> addMealToWeek(final AddRecipeToWeekRequest addRecipeToWeekRequest);

    SCRATCHPromise<BasicMealPlannerResponse> removeMealFromWeek(final String customerId, final String rowKey);

    SCRATCHPromise<BasicMealPlannerResponse> toggleIsCooked(final String customerId, final String rowKey);
}
