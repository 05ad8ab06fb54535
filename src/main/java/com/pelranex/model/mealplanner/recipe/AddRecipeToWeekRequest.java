/*
 * Read-only request contract: scope, customer, meal plan date and recipes with cooked flags.
 */
package com.pelranex.model.mealplanner.recipe;

import java.util.List;

public interface AddRecipeToWeekRequest {

    String scopeId();

    String customerId();

    String mealPlanDate();

    List<Recipe> recipes();

    interface Recipe {
        String recipeId();

        Boolean isCooked();
    }

}
