/*
 * Vertical arrangement that stacks children from the top with a fixed spacing, then, if the stack
 * leaves free space, pins the last footerItemsCount children to the bottom edge.
 */
package com.pelranex.foodjourney.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TopWithFooter(override val spacing: Dp = 0.dp, private val footerItemsCount: Int = 1) :
    Arrangement.Vertical {
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var currentOffset = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = currentOffset
            currentOffset += size + spacing.roundToPx()
        }

        // When there is room left, move the last footerItemsCount items to the bottom
        if (sizes.size >= footerItemsCount && currentOffset < totalSize) {
            // Example: totalSize 100, sizes [10, 20, 15], spacing 0 and one footer item; the top
            // pass ends at 45, so the last item moves to 100 - 15 = 85.
            var currentOffsetBottom = totalSize - sizes.takeLast(footerItemsCount).sum() -
                (footerItemsCount - 1).coerceAtLeast(0) * spacing.toPx().toInt()
            for (i in sizes.size - footerItemsCount..sizes.lastIndex) {
                outPositions[i] = currentOffsetBottom
                currentOffsetBottom += sizes[i] + spacing.toPx().toInt()
            }
        }
    }
}
