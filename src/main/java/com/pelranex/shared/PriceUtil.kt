/*
 * Fills a price text view and an optional struck-through view from a product's price info. The
 * unit price and the subtotal use the same logic. When on sale, the sale price is shown in the
 * sale color and the regular price is struck through; the struck view becomes INVISIBLE if there
 * is no regular price. Otherwise the regular price is shown alone with the struck view GONE, and
 * the main view becomes INVISIBLE when there is no price. Every branch sets the visibility of both
 * views, so a view reused from an earlier call keeps no old state.
 */
package com.pelranex.shared

import android.view.View
import android.widget.TextView
import com.pelranex.R
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.extensions.setTextColorRes
import com.pelranex.shared.views.StrikedTextView

object PriceUtil {

    fun populatePriceTextViewWithPrice(textView: TextView, strikedTextView: StrikedTextView?, productViewData: ProductViewData) {
        val productPriceViewData = productViewData.priceInfo

        if (productPriceViewData.isUnitPriceOnSale) {
            textView.visibility = View.VISIBLE
            textView.text = productPriceViewData.onSaleUnitPrice
            textView.setTextColorRes(R.color.priceOnSale)

            // The color is set even when the struck view ends up INVISIBLE, so it is already
            // correct if a later call shows it.
            strikedTextView?.setTextColorRes(R.color.priceRegular)

            productPriceViewData.regularUnitPrice?.let {
                strikedTextView?.visibility = View.VISIBLE
                strikedTextView?.text = productPriceViewData.regularUnitPrice
            } ?: run {
                // INVISIBLE rather than GONE keeps the struck view's space in the layout while
                // showing nothing.
                strikedTextView?.visibility = View.INVISIBLE
            }

        } else {
            if (productPriceViewData.regularUnitPrice != null) {
                textView.visibility = View.VISIBLE
                strikedTextView?.visibility = View.GONE
                textView.text = productPriceViewData.regularUnitPrice
                textView.setTextColorRes(R.color.priceDefault)
            } else {
                // With no regular price, the main view keeps its layout slot but is blank.
                textView.visibility = View.INVISIBLE
                strikedTextView?.visibility = View.GONE
            }
        }
    }

    fun populateSubtotalTextViewWithPrice(textView: TextView, strikedTextView: StrikedTextView?, productViewData: ProductViewData) {
        val productPriceViewData = productViewData.priceInfo

        if (productPriceViewData.isSubTotalOnSale) {
            textView.visibility = View.VISIBLE
            textView.text = productPriceViewData.onSaleSubTotal
            textView.setTextColorRes(R.color.priceOnSale)

            strikedTextView?.setTextColorRes(R.color.priceRegular)

            productPriceViewData.regularSubTotal?.let {
                strikedTextView?.visibility = View.VISIBLE
                strikedTextView?.text = productPriceViewData.regularSubTotal
            } ?: run {
                strikedTextView?.visibility = View.INVISIBLE
            }

        } else {
            if (productPriceViewData.regularSubTotal != null) {
                textView.visibility = View.VISIBLE
                textView.text = productPriceViewData.regularSubTotal
                // The subtotal uses the priceSubTotal color, whereas the unit-price path uses
                // priceDefault.
                textView.setTextColorRes(R.color.priceSubTotal)
                strikedTextView?.visibility = View.GONE
            } else {
                textView.visibility = View.INVISIBLE
                strikedTextView?.visibility = View.GONE
            }
        }
    }
}
