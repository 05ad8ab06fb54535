/*
 * Makes an element take clicks with no ripple or other indication and run only a no-op. The
 * remembered interaction source persists across recompositions.
 */
package com.dralanor.compose.utils.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private val SwallowClicksModifier: @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = NoOpClick,
    )
}
