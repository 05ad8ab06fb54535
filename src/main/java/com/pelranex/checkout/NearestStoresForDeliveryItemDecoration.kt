/*
 * Offsets depend only on adapter position and item count. A single card is both first and last, so
 * it gets full spacing on every side.
 */
package com.pelranex.checkout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the nearest stores: the given spacing around each store card, halved between two cards
 * so every gap is the same.
 */
class NearestStoresForDeliveryItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = spacing
        outRect.right = spacing
        // With spacing 16, the first card gets 16 on top and later cards get 8, giving 8 + 8 = 16
        // between cards. An odd spacing of 15 gives 7 + 7 = 14 because of integer division.
        outRect.top = if (position == 0) spacing else spacing / 2
        outRect.bottom = if (position == last) spacing else spacing / 2
    }
}
