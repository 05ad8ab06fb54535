/*
 * Sets each review section's offsets from its adapter position. With spacing 12, the first section
 * gets 12 above and every section gets 12 below, so sections sit 12 apart and the side offsets are
 * left untouched.
 */
package com.pelranex.checkout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the review sections: the given spacing above the first section and below every section.
 */
class ReviewItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
