package com.pelranex.common.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Determinate circular progress indicator drawn as an arc starting at the top.
 *
 * @param progress The progress of this progress indicator, where 0.0 represents no
 * progress and 1.0 represents full progress.
 * @param modifier The [Modifier] to be applied to this progress indicator
 * @param color The color of the progress indicator
 * @param strokeWidth The stroke width of the progress indicator
 * @param strokeCap The stroke cap of the progress indicator
 */
@Composable
fun CircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
    strokeCap: StrokeCap = StrokeCap.Butt,
) {
    // The stroke width is converted to pixels with the current density before drawing, since
    // Stroke takes pixels.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    }
    Canvas(
        modifier
            .progressSemantics(progress)
            .size(CircularIndicatorDiameter)
    ) {
        // Progress maps linearly to degrees: 0.25 gives a 90 degree sweep; values outside 0..1 are
        // not clamped here.
        val sweep = progress * 360f
        drawDeterminateCircularIndicator(
            270f,
            sweep,
            color,
            stroke
        )
    }
}

private val CircularIndicatorDiameter = 40.dp

private fun DrawScope.drawDeterminateCircularIndicator(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) = drawCircularIndicator(startAngle, sweep, color, stroke)

private fun DrawScope.drawCircularIndicator(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // To draw this circle we need a rect with edges that line up with the midpoint of the stroke.
    // To do this we need to remove half the stroke width from the total diameter for both sides.
    val diameterOffset = stroke.width / 2
    // With a 40 px width and 4 px stroke, the arc box is 36 px starting at 2 px, keeping the
    // stroke inside bounds.
    val arcDimen = size.width - 2 * diameterOffset
    // useCenter false draws only the outline arc, not a pie wedge.
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        style = stroke
    )
}
