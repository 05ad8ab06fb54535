/*
 * Supplies a new MealPlannerRecipeCellViewModelImpl on every get. Its RecipeViewModelFactory is
 * looked up in the provider scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;

/**
 * Each call returns a new cell, to be initialized with its recipe by the component factory.
 */
public final class MealPlannerRecipeCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeCellViewModelImpl> {
    @Override
    public MealPlannerRecipeCellViewModelImpl get() {
        // The factory lookup runs on every call, not once, so each cell gets whatever the scope
        // returns at that moment.
        return new MealPlannerRecipeCellViewModelImpl(scope.get(ItchType.of(RecipeViewModelFactory.class), ItchQualifierValues.empty()));
    }
}
