/*
 * A plain holder that pairs observable content and an enabled state with a click callback for the
 * view to use.
 */
package com.dralanor.pilot.components

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A button as the view model describes it: what it shows (any content type), whether it can be
 * pressed, and what a press does. The view draws [content] and calls [action].
 */
class PilotButton<T>(
    val content: StateFlow<T>,
    enabled: StateFlow<Boolean> = MutableStateFlow(true),
    val action: () -> Unit,
) {
    /**
     * Without an enabled flow, it gets one that holds true.
     */
    val isEnabled: StateFlow<Boolean> = enabled
}
