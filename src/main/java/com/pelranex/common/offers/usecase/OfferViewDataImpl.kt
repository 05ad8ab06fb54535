package com.pelranex.common.offers.usecase

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.stripHtmlTags
import com.pelranex.common.extensions.toAttributedText
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.Offer
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.service.TimeProviderTz
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import kotlin.math.ceil

class OfferViewDataImpl(
    private val offer: Offer,
    override val offerContext: OfferContext,
    banner: Banner,
    locale: Locale,
    private val i18N: I18N,
    numberFormatterFactory: NumberFormatterFactory,
    private val dateFormatter: DateFormatter,
    private val timeProviderTz: TimeProviderTz,
    override val inFavoriteListState: OfferInFavoriteListState,
    override val keywordForList: String?,
    override val promotionHeader: OfferViewData.PromotionHeader? = null,
    override val promotion: OfferViewData.BannerPromotion? = null,
    override val promotionCode: OfferViewData.BannerPromotionCode? = null,
    override val isExpirationTimeInHours: Boolean,
    override val showTimeLabel: Boolean,
    showAddedToList: Boolean,
) : OfferViewData {

    /**
     * Zero minimum and maximum fraction digits, so points show as whole numbers in the locale's
     * grouping.
     */
    private val pointsFormatter = numberFormatterFactory.create(0, 0, locale.value)
    /**
     * Must stay above timeLabel: properties initialise in order, and buildTimeLabel reads
     * dateFormat while timeLabel is computed.
     */
    private val dateFormat = when (locale) {
        Locale.FR -> "d MMMM"
        Locale.EN -> "MMM d"
    }

    override val identifier = offer.id
    override val navigationId = offer.id
    /**
     * Caret characters are removed after the HTML tags are stripped.
     */
    override val title = offer.description.stripHtmlTags().replace("^", "")
    /**
     * Computed once at construction. Later time changes do not refresh it.
     */
    override val timeLabel = if (showTimeLabel) timeLabel() else null
    override val cellType = getCellType(offer, offerContext, banner)
    override val rank = getRank(offer, banner)
    override val imageUrl = offer.imageName
    override val isMultiUse = isMultiUse(offer)
    override val multiUseProgress = multiUseProgress(offer)
    override val multiUseRemaining = multiUseRemaining(offer)
    override val isPoints = isPoints(offer)
    override val canBeAddedToList = canBeAddedToList(offer, showAddedToList)
    override val headerLabels = headerLabels(offer, locale, i18N, pointsFormatter, banner)
    override val hasHeaderOverlay = offer.expired()
    /**
     * Evaluated on each call, so the result depends on the container passed in.
     */
    override val contentType = { expanded: ContainerType ->
        getContentType(offer, expanded, offerContext, banner)
    }
    override val statusLabel = buildStatusLabel()
    /**
     * An empty string stands in for missing terms.
     */
    override val termsAndConditions = offer.tcsDescription ?: ""
    /**
     * Only FEATURED and PERSONALIZED contexts count as loaded.
     */
    override val isLoaded = when (offerContext) {
        OfferContext.FEATURED, OfferContext.PERSONALIZED -> true
        else -> false
    }

    private fun timeLabel() =
        if (isExpirationTimeInHours) {
            // Remaining hours until the offer ends, rounded up
            val difference = ceil(dateFormatter.parse(offer.endDate, "America/Toronto")
                .minus(timeProviderTz.now()).hours).toInt().toString()
            // The number itself is bolded inside the translated sentence.
            toAttributedText(
                    i18N.t(KWordTranslation.BANNER_PROMOTION_OFFER_EXPIRES_IN, "value" to difference),
                    difference,
                    TextAttributeType.BOLD
            )
        } else {
            when {
                // Redemption takes priority over expiry. A redeemed offer without a redemption
                // date falls through to the expired or started checks.
                offer.redeemed && offer.redemptionDate != null -> buildTimeLabel(offer.redemptionDate!!, KWordTranslation.OFFERS_REDEEMED_ON)

                offer.expired() -> buildTimeLabel(offer.endDate, KWordTranslation.OFFERS_EXPIRED_ON)

                offer.started() -> buildTimeLabel(offer.endDate, KWordTranslation.OFFERS_EXPIRES_ON)

                else -> null
            }
        }

    private fun buildTimeLabel(date: Long, key: KWordTranslation): AttributedTextContent {
        val data = dateFormatter.format(dateFormatter.parse(date, "America/Toronto"), dateFormat)
        val endDate = i18N.t(key, "value" to data)
        return toAttributedText(endDate, endDate, TextAttributeType.BOLD)
    }

    private fun buildStatusLabel() =
        when {
            // Redeemed is checked before expired, so an offer that is both shows as redeemed.
            offer.redeemed -> {
                VMDTextImagePairContent(
                    i18N.get(KWordTranslation.OFFER_DETAILS_REDEEMED),
                    CommonImageResource.OFFERS_REDEEMED
                )
            }
            offer.expired() -> {
                VMDTextImagePairContent(
                    i18N.get(KWordTranslation.OFFER_DETAILS_EXPIRED),
                    CommonImageResource.OFFERS_EXPIRED
                )
            }
            else -> {
                // Active offers have no status label.
                null
            }
        }

    /**
     * Equality uses only offer and offerContext. Two instances differing only in favourite state,
     * promotions or labels compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OfferViewDataImpl
        if (offer != other.offer) return false
        if (offerContext != other.offerContext) return false
        return true
    }

    /**
     * Uses the same two fields as equals so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = offer.hashCode()
        result = 31 * result + offerContext.hashCode()
        return result
    }
}
