/*
 * Creates a new FavouriteRecipesUseCaseImpl on each get() call. Its only dependency is the scope's
 * unqualified FavouriteRecipesRepository.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.repository.mealplanner.recipelist.favourites.FavouriteRecipesRepository;

public final class FavouriteRecipesUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<FavouriteRecipesUseCaseImpl> {
  @Override
  public FavouriteRecipesUseCaseImpl get() {
    // Each call builds a fresh use case around the repository returned by the scope.
    return new FavouriteRecipesUseCaseImpl(
      this.scope.<FavouriteRecipesRepository>get(ItchType.of(FavouriteRecipesRepository.class), ItchQualifierValues.empty())
    );
  }
}
