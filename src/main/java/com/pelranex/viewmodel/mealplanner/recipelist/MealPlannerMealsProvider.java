/*
 * Marks where a meal list comes from: Period carries the MealPlannerPeriodCore it was built with,
 * and Favourite carries nothing, so callers tell the cases apart by type.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

public interface MealPlannerMealsProvider {
    final class Period implements MealPlannerMealsProvider {
        private final MealPlannerPeriodCore period;

        Period(MealPlannerPeriodCore period) {
            this.period = period;
        }

        public MealPlannerPeriodCore getPeriod() {
            return period;
        }
    }

    final class Favourite implements MealPlannerMealsProvider {
    }
}
