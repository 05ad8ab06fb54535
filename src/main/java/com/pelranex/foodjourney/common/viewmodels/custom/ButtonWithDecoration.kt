/*
 * Pairs a Pilot button carrying a String value with a local decoration image.
 */
package com.pelranex.foodjourney.common.viewmodels.custom

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent

data class ButtonWithDecoration(
    val button: PilotButton<String>,
    val decoration: PilotLocalImageContent
)
