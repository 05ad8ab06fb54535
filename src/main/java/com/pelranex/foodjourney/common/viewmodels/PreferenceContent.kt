/*
 * Groups preference items with their confirm and cancel buttons.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.pelranex.foodjourney.common.viewmodels.components.LoadableContent

/**
 * A null cancelButton leaves the content without a cancel action.
 */
data class PreferenceContent(
    val items: List<PreferenceContentItem>,
    val confirmButton: PilotButton<LoadableContent>,
    val cancelButton: PilotButton<String>?
)
