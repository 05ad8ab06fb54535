/*
 * Wraps each offer in one of two closed variants so the offers screen can branch exhaustively.
 * Loyalty offers carry their favorite-list state and an optional keyword, and banner offers carry
 * promo code, product details and banner state.
 */
package com.pelranex.common.offers.model

import com.pelranex.common.bannerpromotions.model.BannerPromotionViewDataState

/** An offer with what the offers screen needs beside it. */
sealed class OfferComplete {
    /**
     * Both variants expose the offer here, so shared code reads it without a cast.
     */
    abstract val offer: Offer

    /** An offer of the loyalty program, with the state of its keyword in the favorite list. */
    data class RegularOffer(
        override val offer: Offer,
        val inFavoriteListState: OfferInFavoriteListState,
        val keywordForShoppingList: String? = null
    ) : OfferComplete()

    /** The banner promotion shown as an offer. */
    data class BannerOffer(
        override val offer: Offer,
        val promoCode: String?,
        val productName: String,
        val productBrand: String,
        val productQuantity: String,
        val state: BannerPromotionViewDataState
    ) : OfferComplete()
}
