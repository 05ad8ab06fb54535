package com.pelranex.foodjourney.common.viewmodels.recipedetails

import com.dralanor.pilot.components.PilotButton
import com.pelranex.foodjourney.common.viewmodels.components.IconTextContent
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton

/**
 * RecipeDetailsContent contains UI components of a recipe details screen.
 */
data class RecipeDetailsContent(
    val items: List<RecipeDetailsContentItem>,
    val stepsButton: PilotButton<IconTextContent>,
    val otherButtons: List<StyledButton<String>>,
)
