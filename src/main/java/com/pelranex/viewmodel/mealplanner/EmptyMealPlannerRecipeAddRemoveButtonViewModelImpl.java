/*
 * A meal planner add/remove button model that marks itself hidden and then calls applyDefaults.
 */
package com.pelranex.viewmodel.mealplanner;

public class EmptyMealPlannerRecipeAddRemoveButtonViewModelImpl extends MealPlannerRecipeAddRemoveButtonViewModelBase {

    public EmptyMealPlannerRecipeAddRemoveButtonViewModelImpl() {
        setIsHidden(true);

        applyDefaults();
    }

}
