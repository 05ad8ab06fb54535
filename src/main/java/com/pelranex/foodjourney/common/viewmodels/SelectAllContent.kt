/*
 * An immutable value pairing a title string with a local image icon, compared by value.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class SelectAllContent(
    val title: String,
    val icon: PilotLocalImageContent,
)
