/*
 * Picks a value by the current screen width in dp, walking the threshold pairs in the order given.
 */
package com.dralanor.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

/**
 * The value paired with the first threshold that the screen width exceeds. List the thresholds
 * from widest to narrowest and end with 0.dp: a width of 700 with (1000.dp, 600.dp, 0.dp) gets the
 * 600.dp value; the comparison is strict, so exactly 600 gets the 0.dp one.
 */
@Composable
fun <T> valueWithWidthThresholds(vararg thresholds: Pair<Dp, T>): T {
    // The screen width in whole dp, compared with each threshold's float value.
    val width = LocalConfiguration.current.screenWidthDp
    // A width of 0 matches nothing, not even 0.dp, so it throws, as does an empty threshold list.
    return thresholds.firstOrNull { width > it.first.value }?.second
        ?: throw IllegalStateException("No threshold under the width $width")
}
