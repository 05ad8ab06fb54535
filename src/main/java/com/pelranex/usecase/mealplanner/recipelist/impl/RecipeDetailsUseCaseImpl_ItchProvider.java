/*
 * Creates RecipeDetailsUseCaseImpl objects for the Itch container from the favourites repository
 * and recipe bridge found in its scope.
 */
package com.pelranex.usecase.mealplanner.recipelist.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.RecipeRepositoryBackBridge;
import com.pelranex.repository.mealplanner.recipelist.favourites.FavouriteRecipesRepository;

/**
 * Provider that instantiates instances of {@link RecipeDetailsUseCaseImpl}.
 */
public final class RecipeDetailsUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<RecipeDetailsUseCaseImpl> {
    @Override
    public RecipeDetailsUseCaseImpl get() {
        // A new instance is built on each call; both dependencies are looked up by type with empty
        // qualifiers.
        return new RecipeDetailsUseCaseImpl(
            scope.get(ItchType.of(FavouriteRecipesRepository.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(RecipeRepositoryBackBridge.class), ItchQualifierValues.empty())
        );
    }
}
