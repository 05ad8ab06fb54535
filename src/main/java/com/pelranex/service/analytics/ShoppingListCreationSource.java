/*
 * Fixed set of entry points recorded when a shopping list is created.
 */
package com.pelranex.service.analytics;

/**
 * Where a shopping list was created from, as the analytics events report it.
 */
public enum ShoppingListCreationSource {
    Cart,
    MealPlannerRecipeList,
    RecipeDetail
}
