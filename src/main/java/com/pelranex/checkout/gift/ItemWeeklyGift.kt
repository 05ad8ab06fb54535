/*
 * Renders one weekly gift row with its name and image and reports taps on the row to the presenter
 * using the row's index. The row shows as selected only when its parent calls setOptionSelected.
 */
package com.pelranex.checkout.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelranex.databinding.ItemWeeklyGiftBinding
import com.pelranex.extensions.setImage
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter
import com.pelranex.presenter.gift.viewData.GiftViewData

class ItemWeeklyGift @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var presenter: CheckoutWeeklyGiftPresenter? = null

    private val binding: ItemWeeklyGiftBinding = ItemWeeklyGiftBinding.inflate(LayoutInflater.from(context), this, true)

    fun populateFields(presenter: CheckoutWeeklyGiftPresenter?, viewData: GiftViewData, viewIndex: Int) {
        this.presenter = presenter
        binding.content.text = viewData.displayName
        binding.image.setImage(viewData.image)
        // The radio button cannot toggle itself, so its checked state changes only through
        // setOptionSelected.
        binding.radioButton.isClickable = false

        binding.root.setOnClickListener {
            // Taps on a disabled gift are ignored, and a null presenter also makes the tap do
            // nothing.
            if (viewData.isEnabled) {
                presenter?.selectGift(viewIndex)
            }
        }

        // A disabled gift is dimmed to 30% opacity; enabled rows keep their alpha.
        if (!viewData.isEnabled) {
            alpha = 0.30f
        }
    }

    fun setOptionSelected(selected: Boolean) {
        binding.itemSelectedBackground.visibility = if (selected) View.VISIBLE else View.GONE
        binding.radioButton.isChecked = selected
    }
}
