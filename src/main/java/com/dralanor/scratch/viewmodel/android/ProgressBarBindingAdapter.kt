/*
 * Applies hidden state and progress to a ProgressBar.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ProgressBar

import com.dralanor.scratch.viewmodel.components.progressbar.ProgressBarViewModel

open class ProgressBarBindingAdapter : ComponentBindingAdapter<ProgressBar, ProgressBarViewModel> {
    override fun bind(view: ProgressBar, viewModel: ProgressBarViewModel) {
        super.bind(view, viewModel)

        // Scales by 100 and truncates toward zero, so 0.456 becomes 45.
        view.progress = (viewModel.progress * 100).toInt()
    }
}
