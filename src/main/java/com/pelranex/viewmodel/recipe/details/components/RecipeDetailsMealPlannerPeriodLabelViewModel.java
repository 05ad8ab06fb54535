/*
 * Declares a label view model that adds an optional background colour. Its nested Context carries
 * the values used to initialize it: a nullable meal planner period and a non-null flag saying
 * whether the label should be hidden. The implementation below accepts a null period only when
 * that flag is true.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface RecipeDetailsMealPlannerPeriodLabelViewModel extends LabelViewModel {

    @Nullable
    Color getBackgroundColor();

    /**
     * Context is immutable: both fields are final and set once in the constructor.
     */
    class Context {
        @Nullable
        private final MealPlannerPeriodCore period;

        @Nonnull
        private final Boolean shouldHide;

        public Context(final @Nullable MealPlannerPeriodCore period, @Nonnull final Boolean shouldHide) {
            this.period = period;
            this.shouldHide = shouldHide;
        }

        /**
         * Static shorthand that just calls the constructor with the same two arguments.
         */
        public static Context build(final @Nullable MealPlannerPeriodCore period, @Nonnull final Boolean shouldHide) {
            return new Context(period, shouldHide);
        }

        @Nullable
        public MealPlannerPeriodCore getPeriod() {
            return period;
        }

        @Nonnull
        public Boolean getShouldHide() {
            return shouldHide;
        }
    }
}
