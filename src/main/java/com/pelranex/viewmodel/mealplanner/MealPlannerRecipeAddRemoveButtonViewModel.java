/*
 * Abstract base for a button in the meal planner that adds or removes a recipe. It combines the
 * ButtonViewModel and MealPlannerAddRemoveMealButtonBaseViewModel contracts. Subclasses must
 * supply the inner action button and its action type. The nested Context holds the inputs that
 * identify which recipe and period the button acts on.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerAddRemoveMealButtonBaseViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@ReturnValueAreNonnullByDefault
public abstract class MealPlannerRecipeAddRemoveButtonViewModel implements ButtonViewModel, MealPlannerAddRemoveMealButtonBaseViewModel {

    @Override
    public abstract ButtonViewModel getMealPlannerActionButton();

    @Override
    public abstract MealPlannerActionButtonType getMealPlannerActionType();

    /**
     * Immutable holder for the recipe id, recipe name, target period and an optional navigation
     * proxy. Every field is final and assigned once in the constructor.
     */
    public static class Context {

        private final String recipeId;
        private final String recipeName;
        private final MealPlannerPeriodCore period;
        private final ScreenNavigationDelegateProxy screenNavigationDelegateProxy;

        public Context(@Nonnull final String recipeId,
                       @Nonnull final String recipeName,
                       @Nonnull final MealPlannerPeriodCore period,
                       @Nullable final ScreenNavigationDelegateProxy screenNavigationDelegateProxy) {
            this.recipeId = recipeId;
            this.recipeName = recipeName;
            this.period = period;
            this.screenNavigationDelegateProxy = screenNavigationDelegateProxy;
        }

        /**
         * Static factory that forwards its arguments unchanged to the constructor. It performs no
         * validation or defaulting.
         */
        public static Context build(@Nonnull final String recipeId,
                                    @Nonnull final String recipeName,
                                    @Nonnull final MealPlannerPeriodCore period,
                                    @Nullable final ScreenNavigationDelegateProxy screenNavigationDelegateProxy) {
            return new Context(recipeId, recipeName, period, screenNavigationDelegateProxy);
        }

        @Nonnull
        public MealPlannerPeriodCore getPeriod() {
            return period;
        }

        @Nonnull
        public String getRecipeId() {
            return recipeId;
        }

        /**
         * The constructor accepts this value as Nonnull, but the getter is annotated Nullable, so
         * callers checking nullness must treat it as possibly null.
         */
        @Nullable
        public String getRecipeName() {
            return recipeName;
        }

        /**
         * This may be null when the Context was built without a proxy, so callers must check it
         * before navigating.
         */
        @Nullable
        public ScreenNavigationDelegateProxy getScreenNavigationDelegateProxy() {
            return screenNavigationDelegateProxy;
        }

    }
}
