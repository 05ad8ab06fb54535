/*
 * Tells a transfer-buttons context where it was created from.
 */
package com.pelranex.viewmodel.transfer;

public enum TransferButtonsSource {
    MEAL_PLANNER_RECIPE_LIST,
    MEAL_PLANNER_FAVOURITE_RECIPES,
    MEAL_PLANNER_RECIPE_DETAILS,
    CART
}
