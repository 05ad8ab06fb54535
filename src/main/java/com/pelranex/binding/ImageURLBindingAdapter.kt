/*
 * Loads an image from the view model's URI into an ImageView through Picasso. It first applies the
 * scale type, then uses the mapped placeholder image as the error drawable when one resolves.
 */
package com.pelranex.binding

import android.widget.ImageView
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel
import com.squareup.picasso.Picasso

open class ImageURLBindingAdapter : ComponentBindingAdapter<ImageView, ImageURIViewModel> {
    override fun bind(view: ImageView, viewModel: ImageURIViewModel) {
        super.bind(view, viewModel)

        viewModel.scaleType?.let {
            view.scaleType = mapScaleType(it)
        }

        // This resolved drawable is used only as Picasso's error image and is never shown while
        // the image loads.
        val placeholderResultId = imageMapper?.getDrawableResource(view.context, viewModel.placeholderImage)

        val uri = viewModel.imageURI
        // A null or empty URI starts no load, so the image already in the view stays.
        if (!uri.isNullOrEmpty()) {
            when {
                // Without a resolved placeholder, a failed load sets no error image.
                placeholderResultId == null -> Picasso.get()
                    .load(uri)
                    .into(view)
                else -> Picasso.get()
                    .load(uri)
                    .error(placeholderResultId)
                    .into(view)
            }
        }
    }

}
