/*
 * Draws a thin vertical line that fills the available height, with an optional gap above it. The
 * caller's modifier is applied first, then the top padding, height, width and colour, so the
 * indent pushes the line down inside the caller's area.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private const val DividerAlpha = 0.12f

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = DividerAlpha),
    thickness: Dp = 1.dp,
    topIndent: Dp = 0.dp
) {
    val topIndentModifier =
        if (topIndent == 0.dp) Modifier else Modifier.padding(top = topIndent)
    // Hairline becomes exactly one physical pixel: at density 2.0 the width is 1 / 2.0 = 0.5.dp.
    val targetThickness = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        thickness
    }
    Box(
        modifier.then(
            Modifier.then(topIndentModifier)
                .fillMaxHeight()
                .width(targetThickness)
                .background(color = color)
        )
    )
}
