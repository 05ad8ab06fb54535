/*
 * Builds a RecipeViewModelFactoryImpl for the Itch container, taking its
 * RecipeSummaryViewModelFactory from the same scope.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class RecipeViewModelFactoryImpl_ItchProvider extends ItchNewInstanceProvider<RecipeViewModelFactoryImpl> {
    @Override
    public RecipeViewModelFactoryImpl get() {
        // Looks the dependency up by its type with ItchQualifierValues.empty() and passes the
        // result straight to the constructor.
        return new RecipeViewModelFactoryImpl(scope.get(ItchType.of(RecipeSummaryViewModelFactory.class), ItchQualifierValues.empty()));
    }
}
