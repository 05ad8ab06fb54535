package com.pelranex.foodjourney

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Stateless, so a single object serves every list item; the arc's center lands at the bottom-right
 * corner of the area.
 */
private object RecipeListItemArcBackground : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // A doubled-size pie arc from 180° to 270° fills the whole area with a quarter circle at the top-left corner
        drawBehind.drawArc(
            color = Color.White,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = true,
            topLeft = Offset(0f, 0f),
            size = drawBehind.size.times(2f)
        )
    }
}
