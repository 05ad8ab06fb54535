/*
 * Lists five constants for where a recipe tap came from.
 */
package com.pelranex.service.analytics;

public enum RecipeTapSource {
    HomePage,
    Recipes,
    RecipesWeekly,
    Flyer,
    MealPlanner
}
