/*
 * Binds the "viewModel" attribute on an UnclickableTextView, ignoring null models and delegating
 * to a new UnclickableTextViewBindingAdapter.
 */
package com.pelranex.binding

import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

object UnclickableTextViewBindingAdapters {
	@BindingAdapter("viewModel")
	@JvmStatic
	fun bindButtonViewModel(view: UnclickableTextView, viewModel: ButtonViewModel?) {
		viewModel?.let { UnclickableTextViewBindingAdapter().bind(view, viewModel) }
	}
}
