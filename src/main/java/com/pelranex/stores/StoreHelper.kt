/*
 * Formatting and binding helpers for store summaries: a two-decimal distance string and the choice
 * of delivery icon.
 */
package com.pelranex.stores

import android.widget.ImageView
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setGone
import com.dralanor.coffeeshop.extensions.setVisible
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreDeliveryType
import com.pelranex.controller.viewdata.StoreSummaryViewData

object StoreHelper {
    /**
     * Uses the default locale and rounds to two places, so 3.14159f gives "3.14" in English and
     * "3,14" where the decimal separator is a comma.
     */
    fun formatDistance(rawDistance: Float): String {
        return String.format("%.2f", rawDistance)
    }
}

/**
 * Shows the regular truck icon for STORE and the alternate truck icon for VOILA, and removes the
 * view for NO_DELIVERY.
 */
fun StoreSummaryViewData.bindImageView(imageView: ImageView) {
    when (deliveryType) {
        StoreDeliveryType.STORE -> {
            imageView.setVisible()
            imageView.setImageDrawable(imageView.resDrawable(R.drawable.ic_delivery_truck))
        }
        StoreDeliveryType.VOILA -> {
            imageView.setVisible()
            imageView.setImageDrawable(imageView.resDrawable(R.drawable.ic_delivery_truck_voila))
        }
        StoreDeliveryType.NO_DELIVERY -> imageView.setGone()
    }
}
