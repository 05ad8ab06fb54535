package com.pelranex.common.home.usecase

import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.offers.usecase.OfferViewData

/**
 * Loyalty data for Home Screen.
 */
data class HomeLoyaltyViewData(
    val identity: LoyaltyIdentityViewData,
    val personalizedOffers: List<OfferViewData>
)
