/*
 * Draw callback that fills a circle centred in the area, its diameter the shorter side, with
 * backgroundColor.
 */
package com.pelranex.foodjourney

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private class FloatingButtonsCircleBackground(private val backgroundColor: Color) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        drawBehind.drawCircle(backgroundColor)
    }
}
