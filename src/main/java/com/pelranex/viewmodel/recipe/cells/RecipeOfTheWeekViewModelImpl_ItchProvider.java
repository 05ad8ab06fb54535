/*
 * Creates a new RecipeOfTheWeekViewModelImpl on every get, passing it the RecipeViewModelFactory
 * that the scope resolves by class with an empty qualifier set.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Each call returns a new cell, to be initialized with its recipe by the component factory.
 */
public final class RecipeOfTheWeekViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeOfTheWeekViewModelImpl> {
    @Override
    public RecipeOfTheWeekViewModelImpl get() {
        return new RecipeOfTheWeekViewModelImpl(scope.get(ItchType.of(RecipeViewModelFactory.class), ItchQualifierValues.empty()));
    }
}
