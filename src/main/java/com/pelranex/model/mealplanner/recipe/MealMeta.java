/*
 * Describes Meal's four properties for SCRATCHBaseModelMeta, with each descriptor giving the
 * property name, the accessor and setter names as strings, and the value type. The constructor
 * passes a MealImpl, the validate and defaults flags, and propertyFields to the base class.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.overture.RecipeOverture;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for Meal
 */
public class MealMeta extends SCRATCHBaseModelMeta<MealImpl> {
   /**
    * The setter names are plain strings the compiler does not check, so renaming setId or the
    * other MealImpl setters requires updating these too.
    */
   public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
   public static final SCRATCHModelProperty<String> recipeId = new SCRATCHModelProperty<String>("recipeId", "recipeId", "setRecipeId", String.class);
   public static final SCRATCHModelProperty<Boolean> isCooked = new SCRATCHModelProperty<Boolean>("isCooked", "isCooked", "setIsCooked", Boolean.class);
   public static final SCRATCHModelProperty<RecipeOverture> recipe = new SCRATCHModelProperty<RecipeOverture>("recipe", "recipe", "setRecipe", RecipeOverture.class);

   /**
    * Unmodifiable and in declaration order: id, recipeId, isCooked, recipe.
    */
   public static final List<? extends SCRATCHModelProperty> propertyFields =
         Collections.unmodifiableList(Arrays.asList(
            MealMeta.id
            , MealMeta.recipeId
            , MealMeta.isCooked
            , MealMeta.recipe
         ));

   public MealMeta(MealImpl modelObject, boolean validateNonnull, boolean applyDefaults) {
      super(modelObject, validateNonnull, applyDefaults, MealMeta.propertyFields);
   }
}
