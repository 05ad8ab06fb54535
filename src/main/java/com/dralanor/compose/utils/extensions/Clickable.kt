/*
 * Modifier shortcuts for click handling: one keeps the default press indication and the other
 * drops it.
 */
package com.dralanor.compose.utils.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with the theme's press indication, taking the action as its only argument. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = clickable(enabled = true, onClick = onClick)

/** Clickable with no press indication at all. */
fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier = composed {
    // composed lets remember run for each element that uses the modifier, so each element keeps
    // one interaction source across recompositions instead of getting a new one every time.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
