/*
 * Describes an empty state: a title, an optional rich-text description, an image and an optional
 * decorated action button that is absent by default.
 */
package com.pelranex.foodjourney.common.viewmodels.custom

import com.dralanor.pilot.components.PilotRichText
import com.dralanor.pilot.components.content.PilotLocalImageContent

data class EmptyContent(
    val title: String,
    val description: PilotRichText?,
    val image: PilotLocalImageContent,
    val actionButton: ButtonWithDecoration? = null
)
