/*
 * Holds a bundled image resource with an optional accessibility description; the one-argument
 * constructor leaves the description null.
 */
package com.dralanor.pilot.components.content

import com.dralanor.pilot.components.PilotImageResource

/**
 * An image that ships with the app, with the description read to accessibility services.
 */
data class PilotLocalImageContent(
    val imageResource: PilotImageResource,
    val contentDescription: String? = null,
) {
    constructor(res: PilotImageResource) : this(res, null)
}
