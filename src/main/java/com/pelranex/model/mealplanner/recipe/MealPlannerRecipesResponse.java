/*
 * Read-only, serializable contract exposing a response's list of RecipeOverture.Detail values.
 */
package com.pelranex.model.mealplanner.recipe;

import com.pelranex.model.overture.RecipeOverture;

import java.io.Serializable;
import java.util.List;

public interface MealPlannerRecipesResponse extends Serializable {
   List<RecipeOverture.Detail> recipes();
}
