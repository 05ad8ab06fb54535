/*
 * Abstract carousel recipe cell that adds an action, the add-or-remove button contract and view
 * tracking to the meal planner recipe cell; Context carries the inputs an implementation is
 * initialized with.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel;

import javax.annotation.Nonnull;

public abstract class MealPlannerCarouselRecipeViewModel
    extends MealPlannerRecipeCellViewModel
    implements MealPlannerAddRemoveMealButtonBaseViewModel
{
    /**
     * Immutable pair of the meal planner period and the recipe view data; build is a static
     * shortcut for the constructor.
     */
    public static class Context {
        private final MealPlannerPeriodCore period;
        private final RecipeViewDataCore viewData;

        public static Context build(@Nonnull MealPlannerPeriodCore period, @Nonnull RecipeViewDataCore viewData) {
            return new Context(period, viewData);
        }

        public Context(@Nonnull MealPlannerPeriodCore period, @Nonnull RecipeViewDataCore viewData) {
            this.period = period;
            this.viewData = viewData;
        }

        @Nonnull
        public MealPlannerPeriodCore getPeriod() {
            return period;
        }

        @Nonnull
        public RecipeViewDataCore getRecipeViewData() {
            return viewData;
        }
    }

    public abstract Action getAction();

    @Override
    public abstract MealPlannerActionButtonType getMealPlannerActionType();

    @Override
    public abstract ButtonViewModel getMealPlannerActionButton();

    /**
     * Implementations report that the recipe was viewed; the implementation here uses the period
     * and recipe title taken from the context.
     */
    public abstract void trackViewRecipe();
}
