/*
 * Adds spacing around items of the two gridded view types in a RecyclerView. For each item it
 * counts how many items of the same type directly precede it, and takes that count modulo the
 * type's span count as the column. It then splits sideSpacing between left and right so that both
 * outer edges and the gaps between columns come out equal. Items of other view types get no
 * offsets.
 */
package com.pelranex.shared

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelranex.shared.adapter.VIEW_TYPE_PRODUCT
import com.pelranex.shared.adapter.VIEW_TYPE_RECIPE_REGULAR

class GridSpacingItemDecoration(
    private val spanCountRecipes: Int,
    private val spanCountProducts: Int,
    private val sideSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view) // item position
        if (position != RecyclerView.NO_POSITION) {
            val itemViewType = getItemViewType(parent, position)
            itemViewType?.let { itemViewType ->
                val columnIndex = getColumn(parent, position, itemViewType)
                val itemCount: Int? = parent.adapter?.itemCount
                val spanCount = getSpanCount(itemViewType)
                if (itemCount != null) {
                    // Only the gridded view types (regular recipes and products) get spacing
                    if (itemViewType == VIEW_TYPE_RECIPE_REGULAR || itemViewType == VIEW_TYPE_PRODUCT) {
                        // Worked example with spanCount 2 and sideSpacing 16. Column 0 gets left
                        // 16 and right 8, column 1 gets left 8 and right 16. Adjacent columns then
                        // meet with 8 + 8 = 16, matching the outer edges.
                        outRect.left = sideSpacing - columnIndex * sideSpacing / spanCount
                        outRect.right = (columnIndex + 1) * sideSpacing / spanCount
                        outRect.bottom = sideSpacing
                    }
                }
            }
        }
    }

    /**
     * Calculate the column of the item
     */
    private fun getColumn(parent: RecyclerView, position: Int, viewType: Int): Int {
       // The column restarts at 0 for each unbroken run of one view type. For example, the first
       // product after a header is in column 0, whatever came before the header.
       return getSpan(parent, position, viewType) % getSpanCount(viewType)
    }

    /**
     * Calculate the row (or section) index within the viewType group
     */
    private fun getSectionRow(parent: RecyclerView, position: Int, viewType: Int): Int {
        return getSpan(parent, position, viewType) / getSpanCount(viewType)
    }

    /**
     * Calculate the number of items with the same viewType as this one, previous to it
     */
    private fun getSpan(parent: RecyclerView, position: Int, viewType: Int): Int {
        var span = 0
        var pos = position

        // This walks back one item at a time while the type matches, so the cost grows with the
        // length of the run above the item.
        while (pos > 0 && viewType == getItemViewType(parent, pos - 1)) {
            span++
            pos--
        }

        return span
    }

    private fun getItemViewType(parent: RecyclerView, position: Int): Int? {
        return parent.adapter?.getItemViewType(position)
    }

    /**
     * Returning 1 for other types keeps the modulo and division in getColumn and getSectionRow
     * from dividing by zero.
     */
    private fun getSpanCount(viewType: Int) : Int {
        return when (viewType) {
            VIEW_TYPE_RECIPE_REGULAR -> spanCountRecipes
            VIEW_TYPE_PRODUCT -> spanCountProducts
            else -> 1
        }
    }
}
