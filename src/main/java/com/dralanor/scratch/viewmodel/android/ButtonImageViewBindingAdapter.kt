/*
 * Binds a button view model to an ImageView, applying selected state, the tap action, and optional
 * background and foreground images on top of hidden and enabled handling.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ImageView

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class ButtonImageViewBindingAdapter : ControlBindingAdapter<ImageView, ButtonViewModel> {
    override fun bind(view: ImageView, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)
        view.isSelected = viewModel.isSelected
        view.setOnClickListener { viewModel.tap?.perform() }
        // A null resource leaves the current background, while a null imageMapper clears it.
        viewModel.backgroundImageResource?.let { imageResource ->
            view.background = imageMapper?.getDrawableResource(view.context, imageResource)
        }
        viewModel.imageResource?.let { imageResource ->
            view.setImageDrawable(imageMapper?.getDrawableResource(view.context, imageResource))
        }
    }
}
