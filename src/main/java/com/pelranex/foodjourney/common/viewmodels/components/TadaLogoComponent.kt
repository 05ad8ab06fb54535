/*
 * Picks the white or the standard tada image once, when it is constructed, from the isWhite flag.
 */
package com.pelranex.foodjourney.common.viewmodels.components

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

class TadaLogoComponent(val isWhite: Boolean) {
    val tadaImage = PilotLocalImageContent(if (isWhite) FoodJourneyImageResource.TADA_WHITE else FoodJourneyImageResource.TADA)
}
