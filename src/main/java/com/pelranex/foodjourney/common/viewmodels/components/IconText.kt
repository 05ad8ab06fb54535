/*
 * Holds a required local image icon together with its label text.
 */
package com.pelranex.foodjourney.common.viewmodels.components

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class IconText(val icon: PilotLocalImageContent, val text: String)
