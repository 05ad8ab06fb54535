/*
 * Adapts a RecipeOverture into the RecipeViewDataCore read model, built either from a whole recipe
 * or from a bare Detail that the builder wraps. Every getter first checks that both the recipe and
 * its detail exist, and otherwise returns null, an empty list or false. Ingredient groups are
 * rewrapped as IngredientGroupViewDataImplOverture on each call. The protein and pantry queries
 * build on that rewrapped list rather than on the raw model.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pelranex.controller.viewdata.IngredientCoreViewData;
import com.pelranex.controller.viewdata.IngredientGroupCoreViewData;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeOvertureImpl;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RecipeViewDataImplOverture implements RecipeViewDataCore {

    /**
     * The adapted model; it may be null, and every getter tolerates that through isValidRecipe.
     */
    private final RecipeOverture recipe;

    public RecipeViewDataImplOverture(RecipeOverture recipe) {
        this.recipe = recipe;
    }

    /**
     * Wraps a lone detail in a recipe built with only that detail set.
     */
    public RecipeViewDataImplOverture(RecipeOverture.Detail recipeDetail) {
        this.recipe = RecipeOvertureImpl.builder()
                .detail(recipeDetail)
                .build();
    }

    @Override
    public RecipeOverture toRecipeOverture() {
        // Hands back a new RecipeOvertureImpl built from the held recipe rather than the held
        // instance itself.
        return new RecipeOvertureImpl(recipe);
    }

    @Override
    public String getId() {
        if (isValidRecipe()) {
            return recipe.detail().id();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (isValidRecipe()) {
            return recipe.detail().displayName();
        }
        return null;
    }

    @Override
    public String getImageUrl() {
        if (isValidRecipe()) {
            return recipe.detail().imageUrl();
        }
        return null;
    }

    @Override
    public String getPortions() {
        if (isValidRecipe()) {
            // Portions and the two time fields go through safeTrim; the other text fields are
            // passed on as stored.
            return StringUtils.safeTrim(recipe.detail().portions());
        }
        return null;
    }

    @Override
    public String getPreparationTime() {
        if (isValidRecipe()) {
            return StringUtils.safeTrim(recipe.detail().prepTime());
        }
        return null;
    }

    @Override
    public String getCookTime() {
        if (isValidRecipe()) {
            return StringUtils.safeTrim(recipe.detail().cookTime());
        }
        return null;
    }

    @Override
    public List<IngredientGroupCoreViewData> getIngredientGroups() {
        if (isValidRecipe()) {
            // A fresh list is built on each call, so a caller's edits never reach later calls; the
            // invalid case also returns a new mutable list.
            List<IngredientGroupCoreViewData> groups = new ArrayList<>();
            for (RecipeOverture.IngredientGroup ingredientGroup : recipe.detail().ingredientGroups()) {
                groups.add(new IngredientGroupViewDataImplOverture(ingredientGroup));
            }
            return groups;
        }
        return new ArrayList<>();
    }

    @Override
    public String getPreparationSteps() {
        if (isValidRecipe()) {
            return recipe.detail().preparationSteps();
        }
        return null;
    }

    @Nullable
    @Override
    public RecipeNutritionalFactsViewData getNutritionalFacts() {
        if (isValidRecipe()) {
            return new RecipeNutritionalFactsViewDataOverture(recipe.detail());
        }
        return null;
    }

    @Nullable
    @Override
    public String getTypeOfDish() {
        if (isValidRecipe()) {
            return recipe.detail().typeOfDish();
        }
        return null;
    }

    @Override
    public List<PrepTimeCategory> getPrepTimeCategories() {
        if (isValidRecipe()) {
            return this.recipe.detail().prepTimeCategories();
        }
        // Unlike the valid case, which returns the model's own list, this fallback is an immutable
        // empty list.
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public SCRATCHPair<Boolean, String> getIsInFlyerAndMealProteinUrl() {
        if (isValidRecipe()) {
            // Walks groups in order and each group's ingredients in order, keeping the first
            // MAIN_PROTEIN match; with beef in the first group and chicken in the second, both
            // MAIN_PROTEIN, the pair comes from beef.
            Optional<IngredientCoreViewData> mealProteinIngredient = Stream.of(getIngredientGroups())
                    .flatMap(group -> Stream.of(group.getIngredients()))
                    .filter(ingredient -> ingredient.getIngredientType() == IngredientType.MAIN_PROTEIN)
                    .findFirst();

            // No protein ingredient gives null, the same as an invalid recipe, so callers cannot
            // tell the two apart.
            if (mealProteinIngredient.isPresent()) {
                return new SCRATCHPair<>(mealProteinIngredient.get().getIsInFlyer(), mealProteinIngredient.get().getImageUrl());
            }
        }
        return null;
    }

    /**
     * Guard shared by the getters; detail() is called only once recipe is known to be non-null.
     */
    private boolean isValidRecipe() {
        return recipe != null && recipe.detail() != null;
    }

    @Nonnull
    @Override
    public Boolean hasPantryItems() {
        // getIngredientGroups returns an empty list for an invalid recipe, so this yields false
        // then rather than failing.
        return Stream.ofNullable(getIngredientGroups())
                .flatMap(group -> Stream.of(group.getIngredients()))
                .anyMatch(ingredient -> ingredient.getIngredientType() == IngredientType.COMMON_PANTRY_ITEM);
    }

    @Override
    public String getRecipeUrl() {
        return null;
    }
}
