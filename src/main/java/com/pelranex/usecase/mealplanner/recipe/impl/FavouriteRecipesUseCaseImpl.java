/*
 * Adapts the favourite-recipes repository to the use-case interface. Toggle and lookup calls go
 * straight to the repository. The toggle first converts the view data into the repository's
 * overture form. The favourites list is mapped back from overtures to view data on every emission.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.repository.mealplanner.recipelist.favourites.FavouriteRecipesRepository;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.util.MealPlannerUtil;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class FavouriteRecipesUseCaseImpl implements FavouriteRecipesUseCase {
    /**
     * The single source of favourite state; this class keeps no state of its own.
     */
    private final FavouriteRecipesRepository favouriteRecipesRepository;

    public FavouriteRecipesUseCaseImpl(FavouriteRecipesRepository favouriteRecipesRepository) {
        this.favouriteRecipesRepository = favouriteRecipesRepository;
    }

    @Override
    public boolean toggleIsFavourited(RecipeViewDataCore recipe) {
        // The recipe is converted with toRecipeOverture() before the call, because the repository
        // works with overtures rather than view data.
        return favouriteRecipesRepository.toggleIsFavourited(recipe.toRecipeOverture());
    }

    @Override
    public boolean recipeIsFavourited(String recipeIdentifier) {
        // Looks the recipe up by identifier only, with no conversion.
        return favouriteRecipesRepository.recipeIsFavourited(recipeIdentifier);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<RecipeViewDataCore>> favouriteRecipeList() {
        // MealPlannerUtil converts each emitted list, so subscribers always receive
        // RecipeViewDataCore items.
        return favouriteRecipesRepository.favouriteRecipeList().map(MealPlannerUtil::mapFromRecipeOvertureToRecipeViewData);
    }
}
