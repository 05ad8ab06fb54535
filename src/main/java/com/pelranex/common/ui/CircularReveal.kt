/*
 * Paints a solid circle behind content that grows from a chosen point until it covers the whole
 * area. The Boolean overload animates a 0-to-1 progress over 500 ms and passes that State to the
 * second overload, which draws with a radius equal to the distance to the farthest corner times
 * that progress.
 */
package com.pelranex.common.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlin.math.sqrt

/**
 * composed is needed because updateTransition must run in composition and keeps its animation
 * state for each element this modifier is applied to.
 */
fun Modifier.backgroundWithCircularReveal(
    visible: Boolean,
    color: Color,
    revealFrom: Offset = Offset(0.5f, 0.5f),
) =
    composed {
        val transition = updateTransition(visible, label = "Visibility")
        val transitionProgress =
            transition.animateFloat(
                transitionSpec = { tween(durationMillis = 500) },
                label = "revealFactor"
            ) {
                if (it) 1f else 0f
            }

        backgroundWithCircularReveal(transitionProgress, color, revealFrom)
    }

fun Modifier.backgroundWithCircularReveal(
    transitionProgress: State<Float>,
    color: Color,
    revealFrom: Offset = Offset(0.5f, 0.5f)
) =
    drawBehind {
        // revealFrom is a fraction of width and height, so (0.5, 0.5) maps to the centre of the
        // area in pixels.
        val center = revealFrom.mapTo(this.size)
        val radius = revealFrom.calculateRadius(this.size) * transitionProgress.value

        drawCircle(color = color, radius = radius, center = center)
    }

private fun Offset.mapTo(size: Size): Offset = Offset(x * size.width, y * size.height)

// Distance from the normalized origin to the farthest corner of the area.
private fun Offset.calculateRadius(size: Size): Float {
    // This takes the larger fraction to a left or right edge, so x = 0.2 gives 0.8. From the
    // centre of a 200×100 area, dx = 100 and dy = 50, so the full radius is about 111.8.
    val x = if (x > 0.5f) x else 1 - x
    val y = if (y > 0.5f) y else 1 - y

    val dx = x * size.width
    val dy = y * size.height
    return sqrt(dx * dx + dy * dy)
}
