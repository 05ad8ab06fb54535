/*
 * Turns dietary preference state into view values: the selected items become a list of slugs, and
 * a Boolean picks the toggle icon or the item style.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.models.DietaryPreferenceViewData
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

/**
 * Keeps the input order. An item contributes its slug only while its isSelected value is true, so
 * an empty or all-unselected list gives an empty list.
 */
internal fun List<DietaryPreferenceViewData>.toSelectedSlugs(): List<String> =
    this.filter { it.isSelected.value }.map { it.slug }

internal fun Boolean.toToggleImageResource(): PilotLocalImageContent {
    return when (this) {
        true -> PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_ON)
        false -> PilotLocalImageContent(FoodJourneyImageResource.TOGGLE_OFF)
    }
}

internal fun Boolean.toItemContentStyle(): PreferenceToggleContent.Style {
    return when (this) {
        true -> PreferenceToggleContent.Style.SELECTED
        false -> PreferenceToggleContent.Style.UNSELECTED
    }
}
