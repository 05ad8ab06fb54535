/*
 * Draws a PilotButton through caller-supplied content, recomposing whenever the button's content
 * or enabled state changes, and sends presses to the button's action.
 */
package com.dralanor.pilot.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.dralanor.pilot.components.PilotButton

/**
 * Draws [content] for the button's current content; a press runs the button's action while it is
 * enabled.
 */
@Composable
fun <T> PilotButton(
    pilotButton: PilotButton<T>,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    val currentContent by pilotButton.content.collectAsState()
    val isEnabled by pilotButton.isEnabled.collectAsState()
    // With isEnabled false, clickable ignores presses and reports the element as disabled;
    // Role.Button lets accessibility services announce it as a button.
    Box(
        modifier = modifier.clickable(enabled = isEnabled, role = Role.Button, onClick = pilotButton.action),
    ) {
        content(currentContent)
    }
}
