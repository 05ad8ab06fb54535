/*
 * Builds one selectable payment row with a checkable button, an optional logo and a background
 * that marks the selected state. Callers fill it once with setupRadioButton, add their own click
 * handling through optionButton, then toggle it with select or deselect.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.databinding.ViewPaymentOptionBinding
import com.pelranex.extensions.setImage
import com.pelranex.presenter.resources.Image

@ItchInjectable
class PaymentOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentOptionBinding = ViewPaymentOptionBinding.inflate(LayoutInflater.from(context), this, true)
    val optionButton: View
        get() = binding.optionButton

    init {
        AndroidScope.get().inject(this)
    }

    fun setupRadioButton(text: String, logo: Image?, enabled: Boolean) {
        binding.optionButton.text = text
        binding.optionButton.isEnabled = enabled
        // A null logo sets the image slot to GONE, so it takes no space in the layout.
        if (logo != null) {
            binding.optionLogo.setImage(logo)
            binding.optionLogo.visibility = VISIBLE
        } else {
            binding.optionLogo.visibility = GONE
        }
    }

    fun select() {
        // Posting defers the change, so several select and deselect calls made in one pass run
        // later in call order and the last one decides the final state.
        post {
            binding.optionButton.isChecked = true
            binding.optionBackground.visibility = VISIBLE
        }
    }

    fun deselect() {
        post {
            binding.optionButton.isChecked = false
            binding.optionBackground.visibility = GONE
        }
    }
}
