/*
 * Keeps favourite recipes as JSON entries in PersistenceService, one per recipe id under the
 * FAVOURITE_RECIPE type, and mirrors them into a behaviour subject. Every save or delete reloads
 * all entries from persistence and publishes the full list, so the observable reflects storage
 * rather than in-memory edits. Whether a stored entry exists is the only test of whether a recipe
 * is favourited. On construction the list is loaded first, then entries stored under a
 * brace-wrapped id are moved to the plain id.
 */
package com.pelranex.repository.mealplanner.recipelist.favourites;

import com.annimon.stream.Stream;
import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeOvertureMapper;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.PersistenceServiceFileContentsType;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class FavouriteRecipesRepositoryImpl implements FavouriteRecipesRepository {

    /**
     * Holds the latest list loaded from persistence; it is filled in the constructor before
     * fixDirtyId reads its first value.
     */
    private final SCRATCHBehaviorSubject<List<RecipeOverture>> recipeList = SCRATCHObservables.behaviorSubject();
    private final PersistenceService persistenceService;
    private final AnalyticsService analyticsService;

    public FavouriteRecipesRepositoryImpl(PersistenceService persistenceService, AnalyticsService analyticsService) {
        this.persistenceService = persistenceService;
        this.analyticsService = analyticsService;
        // Must run before fixDirtyId, which takes the first list the subject publishes.
        refreshObservableList();
        fixDirtyId();
    }

    @Override
    public boolean toggleIsFavourited(RecipeOverture recipeOverture) {
        String recipeId = recipeOverture.detail().id();
        // The favourited state is read from storage: a stored entry means removing it, no entry
        // means saving it. Analytics gets the display name and the new state, and the method
        // returns that new state.
        if (recipeIsFavourited(recipeId)) {
            analyticsService.trackFavouriteRecipe(recipeOverture.detail().displayName(), false);
            deleteRecipe(recipeId);
            return false;
        } else {
            analyticsService.trackFavouriteRecipe(recipeOverture.detail().displayName(), true);
            saveRecipe(recipeId, recipeOverture);
            return true;
        }
    }

    @Override
    public boolean recipeIsFavourited(String recipeId) {
        return persistenceService.fileAlreadyExists(recipeId, PersistenceServiceFileContentsType.FAVOURITE_RECIPE);
    }

    @Override
    public SCRATCHObservable<List<RecipeOverture>> favouriteRecipeList() {
        return recipeList;
    }

    private void saveRecipe(String recipeId, RecipeOverture recipeOverture) {
        String json = RecipeOvertureMapper.fromObject(recipeOverture).toString();
        persistenceService.save(recipeId, json, PersistenceServiceFileContentsType.FAVOURITE_RECIPE);
        refreshObservableList();
    }

    private void deleteRecipe(String recipeId) {
        persistenceService.deleteOne(recipeId, PersistenceServiceFileContentsType.FAVOURITE_RECIPE);
        refreshObservableList();
    }

    private List<RecipeOverture> favouriteRecipeListFromPersistence() {
        List<String> jsonList = persistenceService.loadAll(PersistenceServiceFileContentsType.FAVOURITE_RECIPE);
        SCRATCHJsonParser jsonParser = SCRATCHConfiguration.createNewJsonParser();
        // Each stored JSON string is parsed and mapped; results that map to null or lack a detail
        // are dropped, so every listed recipe has a detail whose id can be read.
        return Stream.of(jsonList)
                .map(json -> RecipeOvertureMapper.toObject(jsonParser.parse(json).getObject()))
                .withoutNulls()
                .filter(recipe -> recipe.detail() != null)
                .toList();
    }

    private void refreshObservableList() {
        recipeList.notifyEvent(favouriteRecipeListFromPersistence());
    }

    private void fixDirtyId() {
        // Runs once, on the first published list. For each recipe with id X, an entry stored as
        // "{X}" is deleted; if X itself is absent, the recipe is first saved under X.
        // hasDirtyRecipes is set only when both X and "{X}" existed, and only then is the list
        // reloaded.
        recipeList.first().subscribe((stateData, jsonList) -> {
            boolean hasDirtyRecipes = false;
            for (RecipeOverture recipe : jsonList) {
                String recipeId = recipe.detail().id();
                String dirtyId = "{" + recipeId + "}";
                if (recipeIsFavourited(dirtyId)) {
                    if (!recipeIsFavourited(recipeId)) {
                        String json = RecipeOvertureMapper.fromObject(recipe).toString();
                        persistenceService.save(recipeId, json, PersistenceServiceFileContentsType.FAVOURITE_RECIPE);
                    } else {
                        hasDirtyRecipes = true;
                    }
                    persistenceService.deleteOne(dirtyId, PersistenceServiceFileContentsType.FAVOURITE_RECIPE);
                }
            }

            if (hasDirtyRecipes) {
                refreshObservableList();
            }
        });
    }
}
