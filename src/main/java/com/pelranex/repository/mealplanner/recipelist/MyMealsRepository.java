/*
 * Contract for a customer's planned meals per planner period, exposed as observable state, plus
 * promise-based add, remove and cooked-toggle operations. The two string-list observables report
 * recipe ids whose add or removal is still in flight, so views can show them as pending.
 */
package com.pelranex.repository.mealplanner.recipelist;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.Meal;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MyMealsRepository {

    SCRATCHObservable<SCRATCHStateData<List<Meal>>> mealsForPeriod(String customerId, MealPlannerPeriodCore mealPlannerPeriod);

    SCRATCHObservable<List<String>> mealsBeingAdded();

    SCRATCHObservable<List<String>> mealsBeingRemoved();

    SCRATCHPromise<SCRATCHNoContent> addMealsToWeek(String customerId, List<String> recipeIds, MealPlannerPeriodCore mealPlannerPeriod);

    SCRATCHPromise<SCRATCHNoContent> removeMealFromWeek(String customerId, String mealId, String recipeId);

    SCRATCHPromise<SCRATCHNoContent> toggleIsCooked(String customerId, String mealId);

}
