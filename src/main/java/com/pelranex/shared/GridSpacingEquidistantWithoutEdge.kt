/*
 * Sets each grid cell's insets from its column and row: the horizontal insets split the spacing by
 * column, and every row after the first gets a top gap.
 */
package com.pelranex.shared

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps between the cells of a grid of [spanCount] columns and none at its outer edges: each
 * column gives up the same share of the horizontal spacing, and every row after the first is
 * spaced from the one above it.
 */
class GridSpacingEquidistantWithoutEdge(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The column comes from the adapter position alone, so every item is taken as one span
        // wide.
        val column = position % spanCount
        // With spanCount 3 and spacing 12, the columns get left/right insets of 0/8, 4/4 and 8/0.
        // A right inset plus the next column's left inset always sums to the spacing, because both
        // use (column + 1) * spacing / spanCount.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) outRect.top = verticalSpacing
    }
}
