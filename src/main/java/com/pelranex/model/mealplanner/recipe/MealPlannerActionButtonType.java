/*
 * Plain enum of four constants that carry no data, so only their names and order tell them apart.
 */
package com.pelranex.model.mealplanner.recipe;

public enum MealPlannerActionButtonType {
    ADD, ADDING, DELETE, DELETING
}
