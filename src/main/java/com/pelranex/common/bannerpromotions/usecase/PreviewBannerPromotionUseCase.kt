/*
 * Serves a fixed banner promotion for previews: getBannerPromotion emits one data state holding a
 * WON promotion whose times are set relative to the clock read at construction. The constructor
 * reads the time provider once, derives instants 24 hours before and 24 and 48 hours after that
 * moment, and builds the sample view data from them, so every emission from one instance carries
 * the same timestamps.
 */
package com.pelranex.common.bannerpromotions.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewDataState
import com.pelranex.common.bannerpromotions.model.RewardViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.service.TimeProviderTz
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.hours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PreviewBannerPromotionUseCase(timeProviderTz: TimeProviderTz) : BannerPromotionUseCase {

    /**
     * Read only once, so an instance kept alive keeps reporting the moment it was created, not the
     * current time.
     */
    private val now = timeProviderTz.now()
    /**
     * This is 86,400,000 ms, wrapped back into a TimeSpan below so that each offset is exactly one
     * day.
     */
    private val twentyFourHoursInMillis = 24.hours.milliseconds
    private val twentyFourHoursAgo = now - TimeSpan(twentyFourHoursInMillis)
    private val inTwentyFourHours = now + TimeSpan(twentyFourHoursInMillis)
    /**
     * Chained from inTwentyFourHours, so this is now plus 48 hours; for example, now at
     * 1,000,000,000,000 ms gives 1,000,172,800,000 ms.
     */
    private val inFortyEightHours = inTwentyFourHours + TimeSpan(twentyFourHoursInMillis)


    /**
     * The only value getBannerPromotion emits: a won promotion whose event began 24 hours before
     * construction and whose reward expires 24 hours after it. Timestamps come from the local,
     * offset-adjusted date-time. The formatted date and expiry strings are fixed text and do not
     * follow the computed instants.
     */
    private val promotion = BannerPromotionViewData.Value(
        eventStartsAt = twentyFourHoursAgo.local.unixMillisLong,
        state = BannerPromotionViewDataState.WON,
        id = "promotionId",
        rewardViewData = RewardViewData(
            productBrand = "Brasseur de Montréal",
            productName = "India Pale Ale L'amer IPA Can Beer",
            productQuantity = "473 ml",
            imageUrl = "https://www.saq.com/media/catalog/product/1/4/14905556-1_1643897133.png",
            expiresAt = inTwentyFourHours.local.unixMillisLong,
            promotionCode = "123456789112"
        ),
        termsAndConditions = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus eu risus at eros aliquam porta a quis elit. Quisque fringilla, enim egestas maximus bibendum, elit sem commodo risus, non rutrum justo risus quis orci. Ut scelerisque finibus cursus.",
        productBrand = "Brasseur de Montréal",
        productName = "India Pale Ale L'amer IPA Can Beer",
        productQuantity = "473 ml",
        formattedDate = "Sept 17, 2023",
        formattedPostGameEndTime = "Sept 20, 2023",
        expiresIn = "Expires in 24 hours",
        expiresOn = "Expires on Sept 13, 2023",
        promotionLogo = CommonImageResource.BLEU_BLANC_BOUFFE_EN
    )

    /**
     * The same sample as promotion, but in the LOST state and with different expiresOn text.
     */
    private val lost = BannerPromotionViewData.Value(
        eventStartsAt = twentyFourHoursAgo.local.unixMillisLong,
        state = BannerPromotionViewDataState.LOST,
        id = "promotionId",
        rewardViewData = RewardViewData(
            productBrand = "Brasseur de Montréal",
            productName = "India Pale Ale L'amer IPA Can Beer",
            productQuantity = "473 ml",
            imageUrl = "https://www.saq.com/media/catalog/product/1/4/14905556-1_1643897133.png",
            expiresAt = inTwentyFourHours.local.unixMillisLong,
            promotionCode = "123456789112"
        ),
        termsAndConditions = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus eu risus at eros aliquam porta a quis elit. Quisque fringilla, enim egestas maximus bibendum, elit sem commodo risus, non rutrum justo risus quis orci. Ut scelerisque finibus cursus.",
        productBrand = "Brasseur de Montréal",
        productName = "India Pale Ale L'amer IPA Can Beer",
        productQuantity = "473 ml",
        formattedDate = "Sept 17, 2023",
        formattedPostGameEndTime = "Sept 20, 2023",
        expiresIn = "Expires in 24 hours",
        expiresOn = "Expires on Sept 17, 2023",
        promotionLogo = CommonImageResource.BLEU_BLANC_BOUFFE_EN
    )

    /**
     * Upcoming sample: its event starts 24 hours after construction and its reward expires 48
     * hours after, and it has its own id.
     */
    private val upcoming = BannerPromotionViewData.Value(
        eventStartsAt = inTwentyFourHours.local.unixMillisLong,
        state = BannerPromotionViewDataState.UPCOMING,
        id = "upcomingId",
        rewardViewData = RewardViewData(
            productBrand = "Brasseur de Montréal",
            productName = "India Pale Ale L'amer IPA Can Beer",
            productQuantity = "473 ml",
            imageUrl = "https://www.saq.com/media/catalog/product/1/4/14905556-1_1643897133.png",
            expiresAt = inFortyEightHours.local.unixMillisLong,
            promotionCode = "123456789112"
        ),
        termsAndConditions = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus eu risus at eros aliquam porta a quis elit. Quisque fringilla, enim egestas maximus bibendum, elit sem commodo risus, non rutrum justo risus quis orci. Ut scelerisque finibus cursus.",
        productBrand = "Brasseur de Montréal",
        productName = "India Pale Ale L'amer IPA Can Beer",
        productQuantity = "473 ml",
        formattedDate = "Sept 17, 2023",
        formattedPostGameEndTime = "Sept 20, 2023",
        expiresIn = "Expires in 48 hours",
        expiresOn = "Expires on Sept 17, 2023",
        promotionLogo = CommonImageResource.BLEU_BLANC_BOUFFE_EN
    )

    private val placeholder = BannerPromotionViewData.Placeholder

    /**
     * Each call returns a new flow that emits exactly one data state holding promotion and then
     * completes; it never emits a loading or error state.
     */
    override fun getBannerPromotion(): Flow<DataState<BannerPromotionViewData, Throwable>> {
        return flowOf(DataState.data(promotion))
    }
}
