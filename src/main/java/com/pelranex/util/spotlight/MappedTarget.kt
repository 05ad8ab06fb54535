/*
 * Holds one spotlight step: the highlighted view, the pointed view and AlignedTarget's placement
 * options.
 */
package com.pelranex.util.spotlight

import android.view.View

import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.shape.Shape

data class MappedTarget(
    val viewToHighlight: View,
    val viewToPoint: View,
    val alignmentX: AlignedTarget.AlignmentX,
    val shape: Shape = RoundedRectangle(viewToHighlight.height.toFloat(), viewToHighlight.width.toFloat(), 100f),
    val alignmentY: AlignedTarget.AlignmentY = AlignedTarget.AlignmentY.AUTO,
    val xOffset: Int = 0,
)
