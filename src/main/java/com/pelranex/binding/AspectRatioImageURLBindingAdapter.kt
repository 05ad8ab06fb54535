/*
 * The ratio is set before super.bind starts the image load. A null aspectRatio keeps the view's
 * current ratio and skips the extra layout pass.
 */
package com.pelranex.binding

import com.pelranex.components.AspectRatioImageView
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel

/**
 * Loads the image as ImageURLBindingAdapter does; an aspect ratio given by the view model replaces
 * the one from the layout, and a new measure pass applies it.
 */
open class AspectRatioImageURLBindingAdapter : ImageURLBindingAdapter() {
    fun bind(view: AspectRatioImageView, viewModel: ImageURIViewModel) {
        viewModel.aspectRatio?.let {
            view.ratio = it
            view.requestLayout()
        }
        super.bind(view, viewModel)
    }
}
