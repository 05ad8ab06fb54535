package com.pelranex.common.bannerpromotions.model

import com.pelranex.common.resource.CommonImageResource
import kotlinx.serialization.Serializable

@Serializable
sealed class BannerPromotionViewData {

    @Serializable
    data object None : BannerPromotionViewData()

    /**
     * Distinct from None, so a banner still being loaded can be shown differently from one that
     * has no promotion.
     */
    @Serializable
    data object Placeholder : BannerPromotionViewData()

    /**
     * Time, expiry and date fields arrive preformatted as strings, so only eventStartsAt keeps a
     * raw numeric value.
     */
    @Serializable
    data class Value(
        val eventStartsAt: Long,
        val state: BannerPromotionViewDataState,
        val id: String,
        val rewardViewData: RewardViewData,
        val termsAndConditions: String,
        val productBrand: String,
        val productName: String,
        val productQuantity: String,
        val formattedDate: String,
        val formattedPostGameEndTime: String,
        val expiresIn: String,
        val expiresOn: String,
        val promotionLogo: CommonImageResource,
    ) : BannerPromotionViewData()

}
