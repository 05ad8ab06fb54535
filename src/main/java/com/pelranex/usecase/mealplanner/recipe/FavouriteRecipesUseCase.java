/*
 * Declares favourite-recipe operations: toggling a recipe and checking it synchronously, plus an
 * observable list of all favourites.
 */
package com.pelranex.usecase.mealplanner.recipe;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.RecipeViewDataCore;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface FavouriteRecipesUseCase {
    /**
     * The returned boolean comes straight from whichever implementation is bound.
     */
    boolean toggleIsFavourited(RecipeViewDataCore recipe);
    boolean recipeIsFavourited(String recipeIdentifier);

    /**
     * Emits the full list of favourite recipes as view data and never returns null.
     */
    @Nonnull SCRATCHObservable<List<RecipeViewDataCore>> favouriteRecipeList();
}
