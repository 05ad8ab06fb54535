/*
 * Supplies the tutorial pages to a ViewPager, one page per entry of a typed array of layout
 * resource ids. instantiateItem inflates the entry's layout with data binding straight into the
 * container and returns its root view as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it from the container.
 */
package com.pelranex.tutorial

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

class TutorialPagerAdapter(context: Context, pagesArrayRes: Int) : PagerAdapter() {

    private val pages: TypedArray = context.resources.obtainTypedArray(pagesArrayRes)

    override fun getCount(): Int = pages.length()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // An entry that is not a resource id yields 0.
        val resId = pages.getResourceId(position, 0)
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), resId, container, true)
                .root
    }

    override fun destroyItem(container: ViewGroup, position: Int, instance: Any) {
        container.removeView(instance as View)
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean = view === anyObject
}
