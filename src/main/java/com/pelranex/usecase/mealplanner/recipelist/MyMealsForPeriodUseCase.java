/*
 * Declares the meal-plan use case: the meals of one planner period as an observable of state data,
 * plus observed lists of strings for meals being added and removed.
 */
package com.pelranex.usecase.mealplanner.recipelist;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public interface MyMealsForPeriodUseCase {
    SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> mealsForPeriod(MealPlannerPeriodCore period);

    SCRATCHObservable<List<String>> mealsBeingAdded();

    SCRATCHObservable<List<String>> mealsBeingRemoved();
}
