/*
 * Inflates the spotlight overlay layout into itself when constructed and shows a spotlight's title
 * and description in it.
 */
package com.pelranex.spotlight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.common.spotlight.Spotlight
import com.pelranex.databinding.SpotlightOverlayBinding

class SpotlightOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true adds the inflated views as children during
     * construction, so setSpotLight can use binding at once.
     */
    private val binding = DataBindingUtil.inflate<SpotlightOverlayBinding>(
            LayoutInflater.from(context),
            R.layout.spotlight_overlay,
            this,
            true
    )

    fun <T> setSpotLight(spotlight: Spotlight<T>) {
        binding.title.text = spotlight.title
        binding.description.text = spotlight.description
    }
}
