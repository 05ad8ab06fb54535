package com.dralanor.compose.utils.extensions

import androidx.compose.runtime.MutableState
import java.util.Calendar

/**
 * Simple onClick listener helper that will be called when pressed `tapNeeded` times in `maxDelay` millis delay.
 * Otherwise, first count is not taken, and first millis starts for current tap.
 */
private class ClickableMultipleListener(
    private val firstTapTime: MutableState<Long>,
    private val maxDelay: Long,
    private val tapNeeded: Int,
    private val onClick: () -> Unit,
    private val count: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        val currentTime = Calendar.getInstance().timeInMillis
        // Measured against the previous window start, before any reset below.
        val isInTime = (currentTime - firstTapTime.value) < maxDelay

        // A new window starts on the first tap, or once more than maxDelay ms have passed since
        // the window's first tap.
        if (count.value == 0 || (currentTime - firstTapTime.value) > maxDelay) {
            count.value = 0
            firstTapTime.value = Calendar.getInstance().timeInMillis
        }

        count.value++

        if (count.value >= tapNeeded && isInTime) {
            onClick()
            // Reset so the next tap begins a fresh count.
            count.value = 0
        }
    }
}
