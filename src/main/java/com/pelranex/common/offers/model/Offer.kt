/*
 * Models one offer as a kotlinx-serializable data class of identifiers, display text, dates, point
 * values and limits. Only description can be reassigned; started and expired both read daysLeft
 * alone, so exactly one of them is true for any offer.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs serializers for the UnixDateTime and OfferLimits properties.
 */
@Serializable
data class Offer (
    val id: String,
    val offerId: String,
    val tcsDescription: String?,
    val campaignId: String,
    val regionalFlag: String,
    var description: String,
    val imageName: String,
    val offerType: String,
    val offerStatus: String,
    val startDate: UnixDateTime,
    val displayDate: UnixDateTime,
    val endDate: UnixDateTime,
    val points: Int,
    val bonusMultiplier: Int,
    val offerIconText1: String,
    val offerIconText2: String,
    val offerIconText3: String,
    val bannerInd: String,
    val imageNameMobile: String,
    val ltcOffer: Boolean,
    val startDateForDisplay: UnixDateTime,
    val daysLeft: Int,
    val newOffer: Boolean,
    val newlyRedeemedOffer: Boolean,
    val redemptionDate: UnixDateTime?,
    val loadedDate: UnixDateTime?,
    val featuredReward: Boolean,
    val goodwill: Int,
    val forced: Boolean,
    val offerLimits: OfferLimits
) {
    /**
     * Ignores startDate entirely, so a daysLeft of 3 gives true and 0 gives false.
     */
    fun started(): Boolean = daysLeft > 0
    /**
     * Exact complement of started, so a daysLeft of 0 or -2 counts as expired.
     */
    fun expired(): Boolean = daysLeft <= 0
}
