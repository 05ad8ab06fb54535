/*
 * Builds sample loyalty, offer and banner-promotion data for previews from fixed placeholder
 * values, with no calls to outside services. Each function returns a new object on every call, so
 * previews never share mutable state through it. The loyalty and dialog samples both start from a
 * LoyaltyIdentity.Value. The first passes its fields by position; the second names them. The offer
 * sample is an anonymous OfferViewData whose only varying member is its cell type.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewDataState
import com.pelranex.common.bannerpromotions.model.RewardViewData
import com.pelranex.common.formatter.NumberFormatterFactoryImpl
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.model.OfferLabelElement
import com.pelranex.common.offers.usecase.OfferContext
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.service.TimeProviderTz
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

object PreviewData {

    /**
     * Wraps a LoyaltyIdentity.Value filled positionally with sample names, numbers and strings.
     * The caller's I18N, the shared TimeProviderTz object and a new NumberFormatterFactoryImpl are
     * passed into the view data, so the result's text depends on the translations supplied.
     */
    fun loyaltyIdentityLoggedIn(i18N: I18N): LoyaltyIdentityViewData.Value {
        return LoyaltyIdentityViewData.Value(
            LoyaltyIdentity.Value(
                "", 999, "Full Name", "000 000 000", "000000000", 999, 50, 100, "Firstname",
                "Lastname"
            ), "", i18N, TimeProviderTz, NumberFormatterFactoryImpl()
        )
    }

    /**
     * Every member is a constant except cellType, which echoes the argument. For example,
     * offerViewData() gives SINGLE_SPAN, and offerViewData(other) gives that other type with all
     * other fields unchanged.
     */
    fun offerViewData(cellType: OfferCellType = OfferCellType.SINGLE_SPAN): OfferViewData =
        object : OfferViewData {
            override val identifier: String = ""
            override val navigationId: String = ""
            override val title: String = "Offer Title"
            override val timeLabel: AttributedTextContent? = null
            override val cellType: OfferCellType = cellType
            override val rank: Int = 0
            override val imageUrl: String = ""
            override val isMultiUse: Boolean = false
            override val multiUseProgress: Int = 0
            override val multiUseRemaining: Int = 0
            override val isPoints: Boolean = false
            override val canBeAddedToList: Boolean = false
            override val headerLabels: List<List<OfferLabelElement>> = emptyList()
            override val hasHeaderOverlay: Boolean = false
            // The lambda ignores its containerType argument, so every container renders this
            // sample with vertical content.
            override val contentType: (containerType: ContainerType) -> OfferContentType =
                { OfferContentType.VERTICAL }
            // A new text-and-image pair is created for each returned object, combining a fixed
            // expiry label with the expired-offer icon resource.
            override val statusLabel: VMDTextImagePairContent = VMDTextImagePairContent(
                "Expires Tomorrow", CommonImageResource.OFFERS_EXPIRED
            )
            override val termsAndConditions: String = ""
            override val offerContext: OfferContext = OfferContext.PERSONALIZED
            override val inFavoriteListState: OfferInFavoriteListState =
                OfferInFavoriteListState.NO_FAVORITE_LIST
            // Null keyword, no favorite list and no promotion header, banner or code mean the
            // sample shows none of those optional parts.
            override val keywordForList: String? = null
            override val showTimeLabel: Boolean = true
            override val isExpirationTimeInHours: Boolean = false
            override val promotionHeader: OfferViewData.PromotionHeader? = null
            override val promotion: OfferViewData.BannerPromotion? = null
            override val promotionCode: OfferViewData.BannerPromotionCode? = null
            // True so the sample is treated as fully loaded data rather than a placeholder.
            override val isLoaded: Boolean = true
        }

    /**
     * Builds the data from the inside out: a reward, then a banner promotion that embeds it, then
     * a loyalty identity. These are wrapped with Locale.EN into the dialog's navigation data.
     * Times and numeric balances are all zero.
     */
    fun bannerPromotionMainDialogNavigationData(): BannerPromotionMainDialogNavigationData {
        val rewardViewData = RewardViewData(
            productBrand = "productBrand",
            productName = "productName",
            productQuantity = "productQuantity",
            imageUrl = "imageUrl",
            expiresAt = 0,
            promotionCode = "promotionCode"
        )
        // The state is fixed at WON, so the dialog preview always shows the won outcome.
        val state = BannerPromotionViewDataState.WON
        val bannerPromotionViewData = BannerPromotionViewData.Value(
            eventStartsAt = 0,
            state = state,
            id = "id",
            rewardViewData = rewardViewData,
            termsAndConditions = "termsAndConditions",
            productBrand = "productBrand",
            productName = "productName",
            productQuantity = "productQuantity",
            formattedDate = "formattedDate",
            formattedPostGameEndTime = "formattedPostGameEndTime",
            expiresIn = "expiresIn",
            expiresOn = "expiresOn",
            promotionLogo = CommonImageResource.BANNER_PROMOTION_LOGO
        )
        // Named arguments here fill the same constructor that loyaltyIdentityLoggedIn fills by
        // position.
        val loyaltyIdentity = LoyaltyIdentity.Value(
            gigyaId = "gigyaId",
            pointsBalance = 0,
            fullName = "fullName",
            cardNumber = "cardNumber",
            accountNumber = "digitalBarCode",
            dollarValue = 0,
            nextThreshold = 0,
            pointsToNextThreshold = 0,
            firstName = "firstName",
            lastName = "lastName"
        )
        return BannerPromotionMainDialogNavigationData(
            bannerPromotionViewData,
            loyaltyIdentity,
            Locale.EN
        )
    }
}
