/*
 * Holds a back button whose content is a local image, together with a title string.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent

data class TransferToListContentHeader(
    val backButton: PilotButton<PilotLocalImageContent>,
    val title: String,
)
