/*
 * Resolves one recipe's details, preferring the favourites list over a remote fetch. recipeDetails
 * watches the favourite recipe list. For each list emitted, it either answers at once from a
 * matching favourite or switches to the bridge's detail request, whose settled result becomes
 * success or error state data.
 */
package com.pelranex.usecase.mealplanner.recipelist.impl;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.RecipeRepositoryBackBridge;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.controller.viewdata.impl.overture.RecipeViewDataImplOverture;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.repository.mealplanner.recipelist.favourites.FavouriteRecipesRepository;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;

@FieldsAndParametersAreNonnullByDefault
public class RecipeDetailsUseCaseImpl implements RecipeDetailsUseCase {
    private final FavouriteRecipesRepository favouriteRecipesRepository;
    private final RecipeRepositoryBackBridge recipeRepositoryBackBridge;

    public RecipeDetailsUseCaseImpl(FavouriteRecipesRepository favouriteRecipesRepository, RecipeRepositoryBackBridge recipeRepositoryBackBridge) {
        this.favouriteRecipesRepository = favouriteRecipesRepository;
        this.recipeRepositoryBackBridge = recipeRepositoryBackBridge;
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<RecipeViewDataCore>> recipeDetails(String recipeId) {
        return favouriteRecipesRepository.favouriteRecipeList().switchMap(recipeDetails -> {
            // Matches on detail().id(). If several favourites share the id, only the first in list
            // order is used; no match yields null.
            RecipeOverture first = Stream.of(recipeDetails).filter(favorite -> favorite.detail().id().equals(recipeId)).findFirst().orElse(null);
            if (first != null) {
                return SCRATCHObservables.just(SCRATCHStateData.createSuccess(new RecipeViewDataImplOverture(first)));
            } else {
                // Inside switchMap, so a new favourites list replaces this request, and a recipe
                // that later appears as a favourite is served from that list. Pending states are
                // filtered out before the map, so this branch emits only settled results.
                return recipeRepositoryBackBridge.getRecipeDetails(recipeId)
                        .filter(recipeViewDataStateData -> !recipeViewDataStateData.isPending())
                        .map(data -> {
                            RecipeOverture recipeViewData = data.getData();
                            // Data takes priority: a state carrying both data and errors still
                            // becomes a success.
                            if (recipeViewData != null) {
                                return SCRATCHStateData.createSuccess(new RecipeViewDataImplOverture(recipeViewData));
                            } else if (data.isPending()) {
                                return SCRATCHStateData.createPending();
                            } else {
                                SCRATCHLogger.d("RecipeDetailsUseCase", "Error getting recipe " + data.getErrors());
                                // Logs the errors under the use-case tag and forwards the full
                                // error list with null data.
                                return SCRATCHStateData.createWithErrors(data.getErrors(), null);
                            }
                        });
            }
        });
    }
}
