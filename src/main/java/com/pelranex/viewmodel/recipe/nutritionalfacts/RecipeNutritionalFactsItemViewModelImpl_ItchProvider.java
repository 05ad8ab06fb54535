/*
 * Supplies item implementations to the Itch provider system by constructing a new
 * RecipeNutritionalFactsItemViewModelImpl with its no-argument constructor on each get() call.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class RecipeNutritionalFactsItemViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeNutritionalFactsItemViewModelImpl> {
    @Override
    public RecipeNutritionalFactsItemViewModelImpl get() {
        return new RecipeNutritionalFactsItemViewModelImpl();
    }

}
