/*
 * Names the screens a caller can refer to: each one is a fixed object, except ProductDetails,
 * which carries a product name and a meal planner flag.
 */
package com.pelranex.common.main.viewmodel

sealed interface LegacyScreen {
    data object Undefined: LegacyScreen
    data object TabLists: LegacyScreen
    data object AllFlyers: LegacyScreen
    data object RecipeList: LegacyScreen
    data object AddressBook: LegacyScreen
    data object MealPlannerRecipeList: LegacyScreen
    data class ProductDetails(val productName: String, val isFromMealPlanner: Boolean): LegacyScreen
}
