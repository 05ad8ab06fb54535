/*
 * Cell model built by the companion factory, which copies the use case's code label and code into
 * label and value; an absent code yields no cell.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.pelranex.common.offers.usecase.OfferViewData

/** The promotion code a won banner promotion shows, with its label. */
data class OfferBannerPromotionCode(
    val label: String,
    val value: String
) {
    companion object {
        /** Null when the offer has no promotion code. */
        fun from(promotionCode: OfferViewData.BannerPromotionCode?): OfferBannerPromotionCode? =
            promotionCode?.let { OfferBannerPromotionCode(label = it.codeLabel, value = it.code) }
    }
}
