/*
 * Supplies the Itch container with a RecipeSummaryViewModelFactory, building a new one with no
 * arguments on every get call.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class RecipeSummaryViewModelFactory_ItchProvider extends ItchNewInstanceProvider<RecipeSummaryViewModelFactory> {
    @Override
    public RecipeSummaryViewModelFactory get() {
        return new RecipeSummaryViewModelFactory();
    }
}
