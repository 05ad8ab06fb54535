/*
 * Renders the order success title and a message in which the order number and store name are
 * marked with spans.
 */
package com.pelranex.checkout

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelranex.R
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData

class ConfirmationOrderSuccessView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_confirmation_order_success, this, true)
    }

    fun displaySuccessMessage(successItemViewData: CheckoutReceiptSuccessItemViewData, title: String) {
        // Both searched substrings are expected to occur in message; indexOf finds only their
        // first occurrences.
        val spannable = SpannableString(successItemViewData.message)

        val orderIdentifierPosition = successItemViewData.message.indexOf(
                successItemViewData.orderNumber)
        // For message "Order 123 confirmed" and orderNumber "123", the position is 6 and both
        // spans cover indices 6 to 9, end exclusive.
        spannable.setSpan(ResourcesCompat.getFont(context, R.font.main_bold),
                orderIdentifierPosition, orderIdentifierPosition + successItemViewData.orderNumber.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Only the order number also gets the accent colour span; the store name below receives
        // just the font span.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent)),
                orderIdentifierPosition, orderIdentifierPosition + successItemViewData.orderNumber.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val storeIdentifierPosition = successItemViewData.message.indexOf(
                successItemViewData.storeName)
        spannable.setSpan(ResourcesCompat.getFont(context, R.font.main_bold),
                storeIdentifierPosition, storeIdentifierPosition + successItemViewData.storeName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Views are looked up by id on each call because this view keeps no binding or cached
        // references.
        findViewById<TextView>(R.id.successMessage).text = spannable
        findViewById<TextView>(R.id.successTitle).text = title
    }
}
