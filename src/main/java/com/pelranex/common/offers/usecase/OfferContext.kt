/*
 * Offer categories to show; DETAILS marks view data built for detail screens.
 */
package com.pelranex.common.offers.usecase

enum class OfferContext {
    FEATURED,
    PERSONALIZED,
    EXPIRED,
    REDEEMED,
    DETAILS,
    PROMOTION
}
