/*
 * Describes one ingredient toggle row and derives its toggle and rebate icons from the constructor
 * values.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

data class IngredientToggleContent(
    val name: String,
    val brand: String?,
    val image: PilotRemoteImage?,
    val hasRebate: Boolean,
    val isLoading: Boolean = false,
    val style: Style
) {
    enum class Style {
        UNSELECTED,
        SELECTED,
    }

    /**
     * Body properties are computed once at construction and left out of equals and the copy
     * parameters; copy with a new style recomputes icon.
     */
    val icon = when (style) {
        Style.SELECTED -> PilotLocalImageContent(imageResource = FoodJourneyImageResource.TOGGLE_ON)
        Style.UNSELECTED -> PilotLocalImageContent(imageResource = FoodJourneyImageResource.TOGGLE_OFF)
    }

    /**
     * rebateImage is null when hasRebate is false, so callers must handle a missing image.
     */
    val rebateImage = when (hasRebate) {
        true -> PilotLocalImageContent(imageResource = FoodJourneyImageResource.REBATE_ICON)
        false -> null
    }
}
