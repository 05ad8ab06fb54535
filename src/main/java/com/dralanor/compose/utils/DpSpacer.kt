/*
 * Receiver form of SpacerVertical; the named height argument picks the top-level form rather than
 * the column one.
 */
package com.dralanor.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** A vertical gap of this height, as in `16.dp.SpacerVertical()`. */
@Composable
fun Dp.SpacerVertical() {
    SpacerVertical(height = this)
}
