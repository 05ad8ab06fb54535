/*
 * Contract for favourite recipes: a toggle that returns the new favourited state, a lookup by
 * recipe id, and an observable list of all favourites.
 */
package com.pelranex.repository.mealplanner.recipelist.favourites;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.model.overture.RecipeOverture;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface FavouriteRecipesRepository {

    boolean toggleIsFavourited(RecipeOverture recipeOverture);

    boolean recipeIsFavourited(String recipeId);

    SCRATCHObservable<List<RecipeOverture>> favouriteRecipeList();

}
