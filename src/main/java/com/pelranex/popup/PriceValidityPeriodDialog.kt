/*
 * Lets the user pick between the current and the upcoming price validity period using two
 * checkboxes that act as a mutually exclusive pair. The constructor inflates the layout at a fixed
 * resource width, builds each checkbox label from two localized strings, pre-checks the box that
 * matches currentValidityPeriod and wires the click handlers. Saving writes the checked period to
 * validityPeriodService together with source, then closes the dialog. Every dismissal, whether by
 * close, save or cancel, reports back through activity.onDialogDismissed.
 */
package com.pelranex.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.dralanor.circumflex.LocalizedStringSource
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.bridge.toCoreType
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewValidityPeriodBinding
import com.pelranex.fonts.CustomFontSpan
import com.pelranex.service.ValidityPeriodService
import com.pelranex.service.ValidityPeriodSource

class PriceValidityPeriodDialog(
    private val activity: BaseActivity,
    currentValidityPeriod: ValidityPeriodCommon,
    private val source: ValidityPeriodSource,
    private val validityPeriodService: ValidityPeriodService,
    private val localizedStringSource: LocalizedStringSource
) : Dialog(activity) {
    private val binding: ViewValidityPeriodBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_validity_period,
            null,
            false
        )

        // Explicit layout params give the popup the width from price_validity_popup_width, while
        // its height wraps the content.
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.price_validity_popup_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        binding.currentPromotionalPeriodCheckbox.text = buildText(
            LocalizedString.SHOPPING_PERIOD_CURRENT_CAPTION,
            LocalizedString.SHOPPING_PERIOD_CURRENT_VALUE
        )

        binding.upcomingPromotionalPeriodCheckbox.text = buildText(
            LocalizedString.SHOPPING_PERIOD_UPCOMING_CAPTION,
            LocalizedString.SHOPPING_PERIOD_UPCOMING_VALUE
        )

        // Any value other than CURRENT pre-checks the upcoming box, so exactly one box starts
        // checked.
        if (currentValidityPeriod == ValidityPeriodCommon.CURRENT) {
            binding.currentPromotionalPeriodCheckbox.isChecked = true
        } else {
            binding.upcomingPromotionalPeriodCheckbox.isChecked = true
        }

        binding.run {
            closeButton.setOnClickListener { onCloseClicked() }
            currentPromotionalPeriodCheckbox.setOnClickListener { onCurrentPromotionalPeriodChecked() }
            upcomingPromotionalPeriodCheckbox.setOnClickListener { onUpcomingPromotionPeriodChecked() }
            savePromotionalPeriodButton.setOnClickListener { onSave() }
        }

        setOnDismissListener {
            activity.onDialogDismissed()
        }
    }

    /**
     * Joins caption and value with a single space, then styles the caption regular and the value
     * bold. For caption "From" and value "Now", the text is "From Now": the regular span covers 0
     * to 4, the bold span covers 5 to 8, and the space at index 4 has no font span.
     */
    private fun buildText(captionResId: LocalizedString, valueResId: LocalizedString): Spannable {
        val captionText = localizedStringSource.get(captionResId)
        val valueText = localizedStringSource.get(valueResId)
        val completeText = "$captionText $valueText"

        return SpannableString(completeText).apply {
            setSpan(
                CustomFontSpan(R.font.main_regular, context),
                0,
                captionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                CustomFontSpan(R.font.main_bold, context),
                captionText.length + 1,
                completeText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun onCloseClicked() {
        this.dismiss()
    }

    /**
     * A checkbox toggles itself before its click listener runs, so each handler sets its own box
     * back to checked. Tapping the box that is already checked therefore keeps it checked instead
     * of leaving neither box selected.
     */
    private fun onCurrentPromotionalPeriodChecked() {
        binding.currentPromotionalPeriodCheckbox.isChecked = true
        binding.upcomingPromotionalPeriodCheckbox.isChecked = false
    }

    private fun onUpcomingPromotionPeriodChecked() {
        binding.upcomingPromotionalPeriodCheckbox.isChecked = true
        binding.currentPromotionalPeriodCheckbox.isChecked = false
    }

    private fun onSave() {
        // The dismiss that follows also fires the dismiss listener set in init, which notifies the
        // activity.
        validityPeriodService.setUserSelectedPeriod(getNewValidityPeriod().toCoreType(), source)
        this.dismiss()
    }

    /**
     * Only the current box is read; if it is unchecked, the result is UPCOMING.
     */
    private fun getNewValidityPeriod(): ValidityPeriodCommon =
        if (binding.currentPromotionalPeriodCheckbox.isChecked) ValidityPeriodCommon.CURRENT else ValidityPeriodCommon.UPCOMING
}
