/*
 * Adds full recipe content to the summary: prep-time categories, ingredient groups, steps, an
 * optional dish type and nutrition facts, and conversion to a RecipeOverture model.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface RecipeViewDataCore extends RecipeSummaryViewData {
    List<PrepTimeCategory> getPrepTimeCategories();

    List<IngredientGroupCoreViewData> getIngredientGroups();

    String getPreparationSteps();

    @Nullable
    String getTypeOfDish();

    @Nullable
    RecipeNutritionalFactsViewData getNutritionalFacts();

    /**
     * Returns a boxed Boolean marked Nonnull, so callers can unbox it without a null check.
     */
    @Nonnull
    Boolean hasPantryItems();
    RecipeOverture toRecipeOverture();

    /**
     * Pairs a flag with a URL string, or returns null as a whole.
     */
    @Nullable
    SCRATCHPair<Boolean,String> getIsInFlyerAndMealProteinUrl();
}
