/*
 * Models the network banner as either content with a title, message and icon, or none.
 */
package com.pelranex.foodjourney.common.viewmodels.root

import com.dralanor.pilot.components.content.PilotLocalImageContent

sealed interface NetworkBanner {
    data class Content(
        val title: String,
        val message: String,
        val icon: PilotLocalImageContent,
    ) : NetworkBanner

    data object None : NetworkBanner
}
