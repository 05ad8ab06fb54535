/*
 * Immutable display data for a preferences control, with a click callback run by whoever renders
 * it.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

data class PreferencesWidget(
    val icon: PilotLocalImageContent,
    val dropdownIcon: PilotLocalImageContent = PilotLocalImageContent(FoodJourneyImageResource.ARROW_DROPDOWN),
    val preferenceSelectedCount: String?,
    val action: () -> Unit
)
