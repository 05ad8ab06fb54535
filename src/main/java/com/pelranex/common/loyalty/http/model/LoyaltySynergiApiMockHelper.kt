/*
 * Builds a fixed list of sample offers, one for each offer type code, for use in place of live
 * loyalty API data. Each entry in mockedPastOffers goes through mockOffer. mockOffer derives the
 * secondary identifiers from the id, fills the fields the sample does not set with defaults, and
 * builds the nested usage limits. The helper keeps no state, and each call to mockedPastOffers
 * builds a new list.
 */
package com.pelranex.common.loyalty.http.model

import com.pelranex.common.offers.model.Offer
import com.pelranex.common.offers.model.OfferLimit
import com.pelranex.common.offers.model.OfferLimits

/**
 * A singleton object, so callers reach the helper without creating it.
 */
object LoyaltySynergiApiMockHelper {

    /**
     * Epoch-millisecond timestamps used as the start date of every sample offer.
     */
    private const val march20 = 1647800991000L
    /**
     * The shared end date, later than the start date, so each sample offer covers the same window.
     */
    private const val april20 = 1650479391000L

    /**
     * The offer type codes are strings, not numbers, because mockOffer and Offer take offerType as
     * a String.
     */
    private const val points = "11"
    private const val price = "12"
    private const val percentage = "13"
    private const val discount = "14"
    private const val bogoFree = "15"
    /**
     * Used by offer 6, where the icon texts are the bought quantity, the free quantity and the
     * dollar amount off.
     */
    private const val bogoDiscount = "16"
    /**
     * Used by offer 7, laid out like the BOGO discount, with a percentage as the third icon text.
     */
    private const val bogoPercentage = "17"
    private const val bbPoints = "19"
    private const val bbPercentage = "20"
    private const val bbDiscount = "21"
    /**
     * Combined types put the points in the points field and the price or rate in the icon texts.
     * For example, offer 8 has points 1000, text1 "12" and text2 "ea".
     */
    private const val pricePoints = "22"
    private const val percentagePoints = "23"
    private const val discountPoints = "24"
    /**
     * Discount-plus-price offers use all three icon texts: the amount off, the unit price, and
     * "ea".
     */
    private const val discountPrice = "25"
    private const val percentagePrice = "26"

    /**
     * Returns twelve offers with ids "1" to "12". Each uses a different type code and the same
     * start and end dates. Every field these entries leave out comes from mockOffer's defaults.
     * Examples are 30 days left, "Quebec" as the region, and single-use limits.
     */
    fun mockedPastOffers(): List<Offer> = listOf(
        mockOffer(
            id = "1",
            description = "Type Points, expire 20 avril, 1000 points",
            imageName = "https://images.example/media/image/product/fr/large/0006904520221.jpg",
            offerType = points,
            startDate = march20,
            endDate = april20,
            points = 1000,
            bannerInd = "DE",
        ),
        mockOffer(
            id = "2",
            description = "Type Price, expire 20 avril, 3.99$ chacun",
            imageName = "https://images.example/media/image/product/fr/large/0006672100623.jpg",
            offerType = price,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "3.99",
            offerIconText2 = "ea",
            bannerInd = "D",
        ),
        mockOffer(
            id = "3",
            description = "Type Percentage, expire 20 avril, 25% de rabais",
            imageName = "https://images.example/media/image/product/fr/large/0062815438021.jpg",
            offerType = percentage,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "25",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "4",
            description = "Type Discount, expire 20 avril, 1$ de rabais",
            imageName = "https://images.example/media/image/product/fr/large/0005500020360.jpg",
            offerType = discount,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "1",
            bannerInd = "E",
        ),
        mockOffer(
            id = "5",
            description = "Type BOGO free, expire 20 avril, buy 1 get 1 free",
            imageName = "https://images.example/media/image/product/fr/large/0081488800907.jpg",
            offerType = bogoFree,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "1",
            offerIconText2 = "1",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "6",
            description = "Type BOGO price off, expire 20 avril, buy 1 get 2 à 10$ de rabais",
            imageName = "https://images.example/media/image/product/fr/large/0006882010089.jpg",
            offerType = bogoDiscount,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "1",
            offerIconText2 = "2",
            offerIconText3 = "10",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "7",
            description = "Type BOGO percentage off, expire 20 avril, buy 2 get 3 à 95% de rabais",
            imageName = "https://images.example/media/image/product/fr/large/0005574255767.jpg",
            offerType = bogoPercentage,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "2",
            offerIconText2 = "3",
            offerIconText3 = "95",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "8",
            description = "Type Price + Poins, expire 20 avril, 1000 PTS, 12$ chacun",
            imageName = "https://images.example/media/image/product/fr/large/0085356600107.jpg",
            offerType = pricePoints,
            startDate = march20,
            endDate = april20,
            points = 1000,
            offerIconText1 = "12",
            offerIconText2 = "ea",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "9",
            description = "Type Percentage + Points, expire 20 avril, 500 PTS, 15% de rabais",
            imageName = "https://images.example/media/image/product/fr/large/0006670100150.jpg",
            offerType = percentagePoints,
            startDate = march20,
            endDate = april20,
            points = 500,
            offerIconText1 = "15",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "10",
            description = "Type Discount + Points, expire 20 avril, 1500 PTS, 3.99$ de rabais",
            imageName = "https://images.example/media/image/product/fr/large/0005574254982.jpg",
            offerType = discountPoints,
            startDate = march20,
            endDate = april20,
            points = 1500,
            offerIconText1 = "3.99",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "11",
            description = "Type Discount + Price, expire 20 avril, 3.99% de rabais, 6$ chaque",
            imageName = "https://images.example/media/image/product/fr/large/0005980074968.jpg",
            offerType = discountPrice,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "3.99",
            offerIconText2 = "6",
            offerIconText3 = "ea",
            bannerInd = "DE",
        ),
        mockOffer(
            id = "12",
            description = "Type Percentage + Price, expire 20 avril, 99% de rabais, 6$ chaque",
            imageName = "https://images.example/media/image/product/fr/large/0005980030078.jpg",
            offerType = percentagePrice,
            startDate = march20,
            endDate = april20,
            offerIconText1 = "99",
            offerIconText2 = "6",
            offerIconText3 = "ea",
            bannerInd = "DE",
        ),
    )

    /**
     * Builds one Offer from a few varying inputs. offerId, tcsDescription, campaignId, offerStatus
     * and imageNameMobile are made by adding the id to a fixed prefix, so id "3" gives "offerId3"
     * and "campaignId3". The unnamed argument 1 fills the Offer parameter that comes right after
     * points. This mix of named and positional arguments compiles only because each named argument
     * before it is also in its own position. customerProgress and customerLimit set only the
     * fundSharedOffer limit. The per-code and per-cycle limits are always 1 of 1. Points default
     * to 0 and the icon texts to empty strings.
     */
    private fun mockOffer(
        id: String,
        description: String,
        imageName: String,
        offerType: String,
        startDate: Long,
        endDate: Long,
        points: Int = 0,
        offerIconText1: String = "",
        offerIconText2: String = "",
        offerIconText3: String = "",
        daysLeft: Int = 30,
        redemptionDate: Long? = null,
        featuredReward: Boolean = false,
        customerProgress: Int = 1,
        customerLimit: Int = 1,
        bannerInd: String,
        regionalFlag: String = "Quebec",
    ): Offer = Offer(
        id = id,
        offerId = "offerId$id",
        tcsDescription = "tcsDescription$id",
        campaignId = "campaignId$id",
        regionalFlag = regionalFlag,
        description = description,
        imageName = imageName,
        offerType = offerType,
        offerStatus = "offerStatus$id",
        startDate = startDate,
        fundSharedEndDate = 0L,
        endDate = endDate,
        points = points,
        1,
        offerIconText1 = offerIconText1,
        offerIconText2 = offerIconText2,
        offerIconText3 = offerIconText3,
        bannerInd = bannerInd,
        imageNameMobile = "imageNameMobile$id",
        isExpired = false,
        lastRedemptionDate = 0L,
        daysLeft = daysLeft,
        authUsage = false,
        printableInd = false,
        redemptionDate = redemptionDate,
        lastImportOffer = 0L,
        featuredReward = featuredReward,
        frequencyLimit = 1,
        online = false,
        limits = OfferLimits(
            fundSharedOffer = OfferLimit(
                customerProgress = customerProgress,
                customerLimit = customerLimit,
            ),
            limitPerIouCode = OfferLimit(
                customerProgress = 1,
                customerLimit = 1,
            ),
            limitPerIouCycle = OfferLimit(
                customerProgress = 1,
                customerLimit = 1,
            ),
        )
    )
}
