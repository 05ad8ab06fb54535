/*
 * Read-only serializable meal: its id, the recipe id, a cooked flag and recipe details.
 */
package com.pelranex.model.mealplanner.recipe;

import com.pelranex.model.overture.RecipeOverture;

import java.io.Serializable;

/**
 * Model representing a meal
 */
public interface Meal extends Serializable {

    String id();

    String recipeId();

    Boolean isCooked();

    RecipeOverture recipe();
}
