/*
 * Fills a list section with one inflated row per receipt information item, replacing any rows from
 * a previous call.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelranex.databinding.ItemConfirmationOrderInformationBinding
import com.pelranex.databinding.ViewConfirmationOrderInformationBinding
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData

class ConfirmationOrderInformationView @JvmOverloads constructor(context: Context,
                                                                 attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewConfirmationOrderInformationBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayReceiptInformations(receiptInfo: List<CheckoutReceiptInformationItemViewData>, title: String) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.informationList.removeAllViews()
        receiptInfo.forEachIndexed { index, data ->
            val bindingInformation = ItemConfirmationOrderInformationBinding.inflate(LayoutInflater.from(context), binding.informationList, false)
            // Only the first row hides its separator; with three items, rows two and three keep
            // theirs.
            if (index == 0) {
                bindingInformation.separator.visibility = GONE
            }
            bindingInformation.title.text = data.title
            bindingInformation.primaryText.text = data.mainSection
            // When secondarySection is null the secondary text keeps the visibility it was
            // inflated with.
            data.secondarySection?.let {
                bindingInformation.secondaryText.visibility = VISIBLE
                bindingInformation.secondaryText.text = it
            }
            binding.informationList.addView(bindingInformation.root)
            // The title is assigned inside the loop, so an empty list leaves the previous title
            // unchanged.
            binding.informationTitle.text = title
        }
    }
}
