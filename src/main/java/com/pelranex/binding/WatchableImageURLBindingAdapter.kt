/*
 * Binds an ImageURIViewModel to a WatchableImageView. It applies the model's scale type when one
 * is set, then starts a Picasso load of the image URI. The model's placeholder image is used only
 * as the error drawable, and only when it resolves. The view is told once the request finishes.
 */
package com.pelranex.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel
import com.pelranex.viewmodel.components.imageURI.ScaleType
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

open class WatchableImageURLBindingAdapter : ComponentBindingAdapter<WatchableImageView, ImageURIViewModel> {
    override fun bind(view: WatchableImageView, viewModel: ImageURIViewModel) {
        // The base binding runs first, and the image settings below are applied after it.
        super.bind(view, viewModel)

        // A null scale type leaves the view's current scale type untouched.
        viewModel.scaleType?.let {
            view.scaleType = mapScaleType(it)
        }

        // Both imageMapper and its lookup may give null, and in that case no error drawable is
        // set.
        val error = imageMapper?.getDrawableResource(view.context, viewModel.placeholderImage)
        val creator = Picasso.get().load(viewModel.imageURI)
        if (error != null) {
            creator.error(error)
        }
        // The view is notified once loading finishes, whether it succeeded or not
        creator.into(view, object : Callback {
            override fun onSuccess() {
                view.onImageLoaded()
            }

            override fun onError(e: Exception) {
                view.onImageLoaded()
            }
        })
    }
}
