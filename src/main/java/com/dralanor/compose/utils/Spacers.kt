/*
 * Fixed and weighted Spacer composables: the fixed ones size a Spacer with height or width, and
 * the fill ones use the column or row weight.
 */
package com.dralanor.compose.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SpacerVertical(height: Dp) {
    Spacer(Modifier.height(height))
}

/** The same gap, for callers in a column that name it a space. */
@Composable
fun ColumnScope.SpacerVertical(space: Dp) {
    Spacer(Modifier.height(space))
}

@Composable
fun SpacerHorizontal(size: Dp) {
    Spacer(Modifier.width(size))
}

/** Takes all the room that the column's other children leave. */
@Composable
fun ColumnScope.SpacerFill() {
    // Weight 1 with no other weighted siblings takes all leftover height; two fill spacers split
    // it evenly.
    Spacer(Modifier.weight(1f))
}

@Composable
fun RowScope.SpacerFill() {
    // The row form does the same along the width.
    Spacer(Modifier.weight(1f))
}
