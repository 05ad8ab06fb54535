/*
 * Contract for a view model that exposes a meal planner action button together with the action
 * type it stands for.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;

public interface MealPlannerAddRemoveMealButtonBaseViewModel {
    ButtonViewModel getMealPlannerActionButton();
    MealPlannerActionButtonType getMealPlannerActionType();
}
