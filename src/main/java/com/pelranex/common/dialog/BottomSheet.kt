/*
 * Supplies the shape and the drag handle that bottom sheets and floating dialogs share; the same
 * isFloating flag switches both, which keeps them consistent.
 */
package com.pelranex.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A floating dialog is rounded on every corner; a bottom sheet, which rests on the bottom edge of
 * the screen, only on its top corners.
 */
fun bottomSheetRoundedCornerShape(isFloating: Boolean): Shape =
    if (isFloating) {
        RoundedCornerShape(16.dp)
    } else {
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    }

/**
 * The handle drawn at the top of a bottom sheet; a floating dialog has none.
 */
@Composable
fun BottomSheetDragIndicator(isFloating: Boolean, color: Color, modifier: Modifier = Modifier) {
    // Returning before any layout means a floating dialog reserves no space for the handle.
    if (isFloating) return
    // Draws a 40 by 4 dp bar with 8 dp above and below it; the 2 dp radius is half the height,
    // which gives round ends, and the color is drawn at 40% opacity.
    Box(
        modifier = modifier
            .padding(vertical = 8.dp)
            .size(width = 40.dp, height = 4.dp)
            .background(color = color.copy(alpha = 0.4f), shape = RoundedCornerShape(2.dp))
    )
}
