package com.dralanor.compose.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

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
