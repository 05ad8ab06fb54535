package com.dralanor.scratch.viewmodel.android

import android.widget.SeekBar

import com.dralanor.scratch.viewmodel.components.control.slider.SliderViewModel

open class SliderBindingAdapter : ControlBindingAdapter<SeekBar, SliderViewModel> {
    override fun bind(view: SeekBar, viewModel: SliderViewModel) {
        super.bind(view, viewModel)

        val minimumValue = viewModel.minimumValue
        val maximumValue = viewModel.maximumValue
        val value = viewModel.value

        // Min and max are set in an order that keeps each within the other's current bound, and
        // both before progress, so the progress is clamped to the new range.
        if (minimumValue > view.max) {
            view.max = maximumValue
            view.min = minimumValue
        } else {
            view.min = minimumValue
            view.max = maximumValue
        }
        view.progress = value

        view.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags write back. Changes made in code, including the progress set
                // above, do not loop into the model.
                if (fromUser && seekBar != null) {
                    viewModel.value = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Irrelevant
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Irrelevant
            }
        })
    }
}
