/*
 * Describes the single recipes property for SCRATCHBaseModelMeta, giving its name, accessor and
 * setter names, and type. The constructor passes a MealPlannerRecipesResponseImpl and the validate
 * and defaults flags to the base class.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.overture.RecipeOverture;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for MealPlannerRecipesResponse
 */
public class MealPlannerRecipesResponseMeta extends SCRATCHBaseModelMeta<MealPlannerRecipesResponseImpl> {
   /**
    * Uses the raw List.class because Java has no class literal for List<RecipeOverture.Detail>.
    * The string setRecipes must keep matching the real setter name.
    */
   public static final SCRATCHModelProperty<List<RecipeOverture.Detail>> recipes = new SCRATCHModelProperty<List<RecipeOverture.Detail>>("recipes", "recipes", "setRecipes", List.class);

   public static final List<? extends SCRATCHModelProperty> propertyFields =
         Collections.unmodifiableList(Arrays.asList(
            MealPlannerRecipesResponseMeta.recipes
         ));

   public MealPlannerRecipesResponseMeta(MealPlannerRecipesResponseImpl modelObject, boolean validateNonnull, boolean applyDefaults) {
      super(modelObject, validateNonnull, applyDefaults, MealPlannerRecipesResponseMeta.propertyFields);
   }
}
