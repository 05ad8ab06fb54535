/*
 * Sets a bare image resource on an ImageView. Unlike the component adapters, it applies no hidden
 * or enabled state.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ImageView

import com.dralanor.scratch.viewmodel.ImageResource

open class ImageResourceAdapter {
    fun bind(view: ImageView, imageResource: ImageResource) {
        view.setImageDrawable(imageMapper?.getDrawableResource(view.context, imageResource))
    }
}
