/*
 * Binds a ButtonViewModel to an image button: selection and enabled state, a click handler and the
 * image drawable.
 */
package com.pelranex.binding

import androidx.appcompat.widget.AppCompatImageButton
import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class ImageButtonBindingAdapter :
    ControlBindingAdapter<AppCompatImageButton, ButtonViewModel> {
    override fun bind(view: AppCompatImageButton, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)

        view.isSelected = viewModel.isSelected
        view.isEnabled = viewModel.isEnabled

        // The click listener is only set when a tap action exists, and it reads tap again when
        // clicked. A listener from an earlier bind stays on the view if tap is now null.
        viewModel.tap?.let {
            view.setOnClickListener { viewModel.tap?.perform() }
        }

        // With no image resource, the drawable already on the button is kept.
        viewModel.imageResource?.let {
            view.setImageDrawable(imageMapper?.getDrawableResource(view.context, it))
        }
    }
}
