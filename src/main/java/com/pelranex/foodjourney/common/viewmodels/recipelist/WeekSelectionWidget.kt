/*
 * Display data for a week picker: title, selected-week text, a dropdown icon defaulting to the
 * arrow-dropdown image, and a click callback.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

data class WeekSelectionWidget(
    val title: String,
    val weekSelection: String,
    val dropdownIcon: PilotLocalImageContent = PilotLocalImageContent(FoodJourneyImageResource.ARROW_DROPDOWN),
    val action: () -> Unit
)
