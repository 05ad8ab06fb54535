/*
 * Draws the content first, then masks it with a vertical gradient, so it stays opaque down to 80%
 * of its height and fades to transparent at the bottom edge.
 */
package com.pelranex.flyer

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal object FlyerTileGradientOverlay : Function1<ContentDrawScope, Unit> {
    override fun invoke(contentScope: ContentDrawScope) {
        contentScope.drawContent()
        // DstIn keeps only the pixels already drawn, scaled by the brush alpha.
        contentScope.drawRect(
            brush = Brush.verticalGradient(0.8f to Color.Black, 1f to Color.Transparent),
            blendMode = BlendMode.DstIn
        )
    }
}
