/*
 * Turns an optional banner promotion from OfferViewData into a flat set of display strings.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.pelranex.common.offers.usecase.OfferViewData

data class OfferBannerPromotion(
    val productName: String,
    val productBrand: String,
    val productQuantity: String,
    val catchPhrase: String?
) {
    companion object {
        /**
         * A null promotion gives null, so callers can pass a missing promotion straight through.
         * Otherwise the four fields are copied one to one, and catchPhrase stays nullable.
         */
        fun from(promotion: OfferViewData.BannerPromotion?): OfferBannerPromotion? {
            if (promotion != null) {
                return OfferBannerPromotion(
                    productName = promotion.productName,
                    productBrand = promotion.productBrand,
                    productQuantity = promotion.productQuantity,
                    catchPhrase = promotion.catchPhrase
                )
            }
            return null
        }
    }
}
