/*
 * Passes the given PilotLocalImageContent to LocalImage; because the lambda's receiver is
 * BoxScope, it can only be called inside a Box's content.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.components.LocalImage

val imageOverlay: @Composable BoxScope.(PilotLocalImageContent) -> Unit = {
    LocalImage(content = it)
}
