package com.dralanor.coffeeshop.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroller that will snap to the end of the RecyclerView when smooth scrolling is done
 */
class SnapToEndScroller(
    private val recyclerView: RecyclerView,
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * A target scrolled into view ends with its bottom edge aligned to the list's bottom edge.
     */
    override fun getVerticalSnapPreference() = LinearSmoothScroller.SNAP_TO_END
}
