/*
 * Turns a FoodJourneyImageResource into a Compose Painter by invoking its factory from
 * resourceMap, and rejects any other PilotImageResource with IllegalArgumentException.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import com.dralanor.pilot.components.PilotImageResource
import com.dralanor.pilot.components.ui.PilotImageResourceProvider
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

internal class FoodJourneyImageResourceProvider : PilotImageResourceProvider {
    /**
     * Must run in composition, because the looked-up lambda calls painterResource or
     * rememberVectorPainter.
     */
    @Composable
    override fun painterForResource(resource: PilotImageResource): Painter =
        when (resource) {
            is FoodJourneyImageResource -> resourceMap.getValue(resource)()
            else -> throw IllegalArgumentException("Unsupported image resource: $resource")
        }
}
