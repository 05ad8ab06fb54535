/*
 * Shows an image view model's image in an ImageView after applying its hidden state.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ImageView

import com.dralanor.scratch.viewmodel.components.image.ImageViewModel

open class ImageBindingAdapter : ComponentBindingAdapter<ImageView, ImageViewModel> {
    override fun bind(view: ImageView, viewModel: ImageViewModel) {
        super.bind(view, viewModel)

        // A null resource keeps the current drawable, while a null imageMapper clears it.
        viewModel.imageResource?.let { imageResource ->
            view.setImageDrawable(imageMapper?.getDrawableResource(view.context, imageResource))
        }
    }
}
