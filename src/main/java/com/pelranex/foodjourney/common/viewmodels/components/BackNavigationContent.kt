/*
 * Pairs a local image icon with the label text for a back-navigation control.
 */
package com.pelranex.foodjourney.common.viewmodels.components

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class BackNavigationContent(val icon: PilotLocalImageContent, val text: String)
