package com.dralanor.compose.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class AnimatedVisibilityDisposeEffect(
    private val stateCleanNeeded: Boolean,
    private val remembered: MutableState<Any?>,
) :
    (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * On dispose the remembered value is cleared only when stateCleanNeeded. Otherwise it is left
     * as it is.
     */
    override fun invoke(scope: DisposableEffectScope) = scope.onDispose {
        if (stateCleanNeeded) {
            remembered.value = null
        }
    }
}

/**
 * Shows [content] while [value] is not null. When the value turns null, the content plays
 * [exit] still showing the last value; that value is let go once the content has left.
 */
@Composable
fun <T> AnimatedVisibilityWithNullable(
    modifier: Modifier,
    value: T?,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable (T) -> Unit,
) {
    val remembered = remember { mutableStateOf<Any?>(null) }
    if (value != null) {
        remembered.value = value
    }
    AnimatedVisibility(visible = value != null, modifier = modifier, enter = enter, exit = exit) {
        DisposableEffect(Unit, effect = AnimatedVisibilityDisposeEffect(true, remembered))
        @Suppress("UNCHECKED_CAST")
        (remembered.value as T?)?.let { content(it) }
    }
}
