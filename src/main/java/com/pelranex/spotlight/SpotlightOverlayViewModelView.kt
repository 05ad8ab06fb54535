/*
 * Inflates the view-model variant of the spotlight overlay into itself and hands a
 * SpotlightTargetViewModel to the layout's data binding, which supplies what is shown.
 */
package com.pelranex.spotlight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.databinding.SpotlightOverlayViewmodelBinding
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel

class SpotlightOverlayViewModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<SpotlightOverlayViewmodelBinding>(
            LayoutInflater.from(context),
            R.layout.spotlight_overlay_viewmodel,
            this,
            true
    )

    fun setViewModel(viewModel: SpotlightTargetViewModel) {
        // Replaces any earlier view model; the binding then refreshes its views from the new one,
        // as this class sets no text itself.
        binding.viewModel = viewModel
    }
}
