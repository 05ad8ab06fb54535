/*
 * Watches the scroll state and, each time the pager comes to rest on a wrap-around slot, moves it
 * to the matching real page.
 */
package com.pelranex.shared.views.loopingviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for a LoopingPagerAdapter: when a swipe settles on one of the adapter's wrap-around
 * copies, it jumps without animation to the real page it copies, so the pages seem endless.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state != SCROLL_STATE_IDLE) return
                val adapter = adapter as? LoopingPagerAdapter<*> ?: return
                val count = adapter.count
                // A count no larger than listCount means the adapter is not looping.
                if (count <= adapter.listCount) return
                when (currentItem) {
                    // With 3 items the count is 5: resting on 0 jumps to 3 (the last item), and
                    // resting on 4 jumps to 1 (the first).
                    0 -> setCurrentItem(count - 2, false)
                    count - 1 -> setCurrentItem(1, false)
                }
            }
        })
    }
}
