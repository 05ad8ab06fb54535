/*
 * Maps between pager positions and list indexes for a wrap-around pager. getCount adds two slots
 * while looping, and getListPosition resolves any slot to an item. LoopingViewPager compares count
 * with listCount to tell whether looping is on.
 */
package com.pelranex.shared.views.loopingviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter whose pages can wrap around. When looping (infinite and canInfinite, with more than
 * one item) the pager holds a copy of the last item before the first and of the first after the
 * last; getListPosition maps a pager position back to an index in itemList. Subclasses build the
 * page views in instantiateItem.
 */
abstract class LoopingPagerAdapter<T>(itemList: List<T>, var infinite: Boolean) : PagerAdapter() {

    var itemList: List<T> = itemList
        private set

    /** Looping is possible only while this is true. */
    var canInfinite: Boolean = true

    /**
     * A single item never loops: with one item the pager has exactly one page.
     */
    private val isLooping: Boolean
        get() = infinite && canInfinite && itemList.size > 1

    /** Replaces the items and redraws the pages. */
    fun setItemList(itemList: List<T>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /** Number of real items, without the two wrap-around copies. */
    val listCount: Int
        get() = itemList.size

    /**
     * With 3 items and looping on, positions 0 to 4 give 2, 0, 1, 2, 0. When not looping, the
     * position is returned unchanged.
     */
    fun getListPosition(position: Int): Int {
        if (!isLooping) return position
        return when (position) {
            0 -> itemList.size - 1
            itemList.size + 1 -> 0
            else -> position - 1
        }
    }

    override fun getCount(): Int = if (isLooping) itemList.size + 2 else itemList.size

    /**
     * The object that instantiateItem returns must be the page view itself, because this identity
     * check and the cast in destroyItem both rely on it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged rebuilds all pages, including the two
     * copies.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
