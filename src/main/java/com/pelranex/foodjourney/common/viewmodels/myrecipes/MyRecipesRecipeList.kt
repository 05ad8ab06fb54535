/*
 * Holds what the my-recipes list shows: an optional week selector, an optional favorite-recipe
 * reminder, and the recipe items. The reminder groups a title, a description, a heart image and
 * one button.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeekSelectionWidget

data class MyRecipesRecipeList(
    val weekSelectionWidget: WeekSelectionWidget?,
    val favoriteRecipeReminder: FavoriteRecipeReminder?,
    val recipes: RecipeListItemContent,
) {
    data class FavoriteRecipeReminder(
        val title: String,
        val description: String,
        val heartImage: PilotLocalImageContent,
        val button: PilotButton<PilotLocalImageContent>,
    )
}
