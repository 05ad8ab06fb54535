/*
 * Holds label text with an optional local image icon, which may be null.
 */
package com.pelranex.foodjourney.common.viewmodels.components

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class IconTextContent(val icon: PilotLocalImageContent?, val text: String)
