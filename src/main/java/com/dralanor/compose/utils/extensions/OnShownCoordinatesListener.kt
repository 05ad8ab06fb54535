/*
 * Runs a callback when a layout's window bounds are non-empty; the shared flag gates it, so
 * nothing fires unless the flag starts true.
 */
package com.dralanor.compose.utils.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

private class OnShownCoordinatesListener(
    private val firstTimeOnly: Boolean,
    private val onShown: () -> Unit,
    private val shownInvokeNeeded: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val boundingBox = coordinates.boundsInWindow()
        // Zero width or height in the window counts as not shown.
        if (boundingBox.isEmpty) {
            return
        }

        if (shownInvokeNeeded.value) {
            if (firstTimeOnly) {
                // Clearing the flag stops later layout passes from calling again.
                shownInvokeNeeded.value = false
            }

            onShown()
        }
    }
}
