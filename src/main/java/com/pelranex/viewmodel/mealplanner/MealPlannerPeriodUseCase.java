/*
 * Contract for producing an observable display string describing a meal planner period's dates.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

public interface MealPlannerPeriodUseCase {

    SCRATCHObservable<String> getPeriodDate(final MealPlannerPeriodCore periodCore);

}
