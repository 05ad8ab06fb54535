/*
 * Holds one recipe's display data for a list row and maps its menu and favorite button states to
 * styles and icons. The time getters pass raw durations through a Formatter that the caller
 * supplies. The ButtonState helpers are member extensions, so a caller needs a RecipeListViewData
 * receiver in scope to use them, for example inside with(item).
 */
package com.pelranex.foodjourney.common.viewmodels

import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

/**
 * menuState and favoriteState are var, so changing them in place changes what the generated equals
 * and hashCode return for this object.
 */
data class RecipeListViewData(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val prepTime: Int,
    val cookTime: Int,
    val bakingTime: Int,
    val servings: Int,
    val makes: String,
    var menuState: RecipeListViewData.ButtonState,
    var favoriteState: RecipeListViewData.ButtonState,
    val ingredients: List<Ingredient>,
    val recipeUrl: String,
    val totalOtherTime: Int
) {

    /**
     * Has exactly two states, so reverse maps each one to the other and the when expressions below
     * cover every case without an else.
     */
    enum class ButtonState {
        ADD,
        REMOVE
    }

    /**
     * A (state, type) pair picks one of four button styles and one of four image slots.
     */
    enum class ButtonType {
        MENU,
        FAVORITE
    }

    /**
     * Adds the three durations before formatting; for example, 10 + 20 + 5 gives
     * formatter.format(35).
     */
    fun getFullTime(formatter: Formatter): String {
        return formatter.format(prepTime + cookTime + totalOtherTime)
    }

    fun getPrepTimeString(formatter: Formatter): String {
        return formatter.format(prepTime)
    }

    fun getCookTimeString(formatter: Formatter): String {
        return formatter.format(cookTime)
    }

    fun getOtherTimeString(formatter: Formatter): String {
        return formatter.format(totalOtherTime)
    }

    /**
     * Returns the opposite state and does not write menuState or favoriteState, so the caller must
     * store the result itself.
     */
    fun RecipeListViewData.ButtonState.reverse(): RecipeListViewData.ButtonState {
        return when (this) {
            RecipeListViewData.ButtonState.ADD -> RecipeListViewData.ButtonState.REMOVE
            RecipeListViewData.ButtonState.REMOVE -> RecipeListViewData.ButtonState.ADD
        }
    }

    /**
     * Each (state, type) pair gets its own style; for example, REMOVE with FAVORITE yields
     * UNFAVORITE.
     */
    fun RecipeListViewData.ButtonState.toButtonStyle(type: RecipeListViewData.ButtonType): RecipeListItem.ButtonStyle {
        return when (this) {
            RecipeListViewData.ButtonState.ADD -> when (type) {
                RecipeListViewData.ButtonType.MENU -> RecipeListItem.ButtonStyle.ADD
                RecipeListViewData.ButtonType.FAVORITE -> RecipeListItem.ButtonStyle.FAVORITE
            }
            RecipeListViewData.ButtonState.REMOVE -> when (type) {
                RecipeListViewData.ButtonType.MENU -> RecipeListItem.ButtonStyle.REMOVE
                RecipeListViewData.ButtonType.FAVORITE -> RecipeListItem.ButtonStyle.UNFAVORITE
            }
        }
    }

    fun RecipeListViewData.ButtonState.toImageResource(
        type: RecipeListViewData.ButtonType
    ): FoodJourneyImageResource {
        return when (this) {
            RecipeListViewData.ButtonState.ADD -> when (type) {
                RecipeListViewData.ButtonType.MENU -> FoodJourneyImageResource.ADD
                RecipeListViewData.ButtonType.FAVORITE -> FoodJourneyImageResource.FAVORITE_ICON
            }
            // For FAVORITE, both states return FAVORITE_ICON, so only toButtonStyle tells the two
            // favorite states apart.
            RecipeListViewData.ButtonState.REMOVE -> when (type) {
                RecipeListViewData.ButtonType.MENU -> FoodJourneyImageResource.REMOVE
                RecipeListViewData.ButtonType.FAVORITE -> FoodJourneyImageResource.FAVORITE_ICON
            }
        }
    }
}
