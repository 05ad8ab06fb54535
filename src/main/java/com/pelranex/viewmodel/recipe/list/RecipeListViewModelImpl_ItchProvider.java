/*
 * Creates a new RecipeListViewModelImpl each time get is called, resolving its three constructor
 * arguments from the injection scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.recipe.list;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;

/**
 * Itch provider for [RecipeListViewModelImpl].
 */
public final class RecipeListViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeListViewModelImpl> {
    @Override
    public RecipeListViewModelImpl get() {
        // Arguments are looked up in constructor order: content provider, then localized string
        // source, then analytics controller.
        return new RecipeListViewModelImpl(
                scope.get(ItchType.of(RecipeListContentProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()));
    }
}
