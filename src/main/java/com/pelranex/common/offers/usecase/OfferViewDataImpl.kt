/*
 * Turns an Offer into the display data for an offer cell. OfferViewDataImpl computes most of its
 * exposed values once, at construction, by calling the Offer extension functions below it. Those
 * functions first map the raw offerType code to an OfferType, then derive the cell layout, rank,
 * multi-use counters, status, time label and header label rows from that type and the Banner.
 * Dates are parsed in the America/Toronto zone and formatted with a pattern chosen by locale.
 * Header labels come back as lists of inner lists built by singleRow or singleColumn.
 */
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
import com.pelranex.common.formatter.NumberFormatter
import com.pelranex.common.offers.model.OfferLabelElement
import com.pelranex.common.offers.model.OfferLabelElementType.Highlighted
import com.pelranex.common.offers.model.OfferLabelElementType.HighlightedStyle.PURPLE
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.common.offers.viewmodel.cells.OfferCellType.CAROUSEL_ITEM
import com.pelranex.common.offers.viewmodel.cells.OfferCellType.DOUBLE_SPAN
import com.pelranex.common.offers.viewmodel.cells.OfferCellType.FULL_SCREEN
import com.pelranex.common.offers.viewmodel.cells.OfferCellType.SINGLE_SPAN
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import com.pelranex.common.offers.viewmodel.cells.OfferContentType.DETAILS
import com.pelranex.common.offers.viewmodel.cells.OfferContentType.HORIZONTAL
import com.pelranex.common.offers.viewmodel.cells.OfferContentType.VERTICAL

/**
 * View data for one offer. Each value is derived from the offer, its context and the banner when
 * the instance is built, except contentType, which is computed on every call.
 */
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
     * Built once per instance from the locale and shared by every points figure that headerLabels
     * formats.
     */
    private val pointsFormatter = numberFormatterFactory.create(0, 0, locale.value)
    /**
     * Must stay declared above timeLabel. Property initializers run top to bottom, and timeLabel
     * calls buildTimeLabel, which reads dateFormat, so moving this lower would read it before it
     * is assigned.
     */
    private val dateFormat = when (locale) {
        Locale.FR -> dateFormatFr
        Locale.EN -> dateFormatEn
    }

    override val identifier = offer.id
    override val navigationId = offer.id
    /**
     * Tags are stripped first, then every caret is removed, so "<b>Save</b>^" becomes "Save".
     */
    override val title = offer.description.stripHtmlTags().replace("^", "")
    override val timeLabel = if (showTimeLabel) timeLabel() else null
    /**
     * Cell type and rank use the same type rules, so a multi-use offer gets DOUBLE_SPAN in the
     * personalized context and rank 0.
     */
    override val cellType = offer.getCellType(offerContext, banner)
    override val rank = offer.getRank(banner)
    override val imageUrl = offer.imageName
    override val isMultiUse = offer.isMultiUse()
    override val multiUseProgress = offer.multiUseProgress()
    override val multiUseRemaining = offer.multiUseRemaining()
    override val isPoints = offer.isPoints()
    override val canBeAddedToList = offer.canBeAddedToList(showAddedToList)
    override val headerLabels = offer.headerLabels(locale, i18N, pointsFormatter, banner)
    /**
     * Only expired offers get the overlay. A redeemed offer that has not ended does not.
     */
    override val hasHeaderOverlay = offer.expired()
    /**
     * Kept as a function because the container width is only known by the caller. For a NARROW
     * container on IGA, the result depends on the cell type for this context.
     */
    override val contentType = { containerType: ContainerType ->
        offer.getContentType(containerType, offerContext, banner)
    }
    /**
     * Redeemed is tested before expired, so an offer that is both shows the redeemed text and
     * image. An offer that is neither gets null.
     */
    override val statusLabel = buildStatusLabel()
    /**
     * A missing terms text becomes an empty string, never null.
     */
    override val termsAndConditions = offer.tcsDescription ?: ""
    /**
     * True only for the FEATURED and PERSONALIZED contexts.
     */
    override val isLoaded = when (offerContext) {
        OfferContext.FEATURED, OfferContext.PERSONALIZED -> true
        else -> false
    }

    /**
     * In hours mode the label counts down to the end date. Otherwise it shows a redemption, expiry
     * or end date.
     */
    private fun timeLabel() =
        if (isExpirationTimeInHours) {
            // Remaining hours until the offer ends, rounded up
            val difference = ceil(dateFormatter.parse(offer.endDate, "America/Toronto")
                .minus(timeProviderTz.now()).hours).toInt().toString()
            // Only the number inside the translated sentence is bolded, because difference is
            // passed as the text to mark. For an end 5.2 hours away, "6" is bolded.
            i18N.t(KWordTranslation.BANNER_PROMOTION_OFFER_EXPIRES_IN, "value" to difference).toAttributedText(
                    difference,
                    TextAttributeType.BOLD
            )
        } else {
            // Order matters here: redemption beats expiry, and expiry beats the running case. An
            // offer that has not started yet gets no label.
            when {
                // The explicit null check lets redemptionDate be passed as a non-null Long, even
                // though redeemed already requires it.
                offer.redeemed && offer.redemptionDate != null -> buildTimeLabel(offer.redemptionDate, KWordTranslation.OFFERS_REDEEMED_ON)

                offer.expired() -> buildTimeLabel(offer.endDate, KWordTranslation.OFFERS_EXPIRED_ON)

                // A started, unexpired offer shows its end date as "expires on".
                offer.started() -> buildTimeLabel(offer.endDate, KWordTranslation.OFFERS_EXPIRES_ON)

                else -> null
            }
        }

    /**
     * Unlike the hours label, the whole translated sentence is bolded here, not just the date.
     */
    private fun buildTimeLabel(date: Long, key: KWordTranslation): AttributedTextContent {
        val formattedDate = dateFormatter.format(dateFormatter.parse(date, "America/Toronto"), dateFormat)
        val label = i18N.t(key, "value" to formattedDate)
        return label.toAttributedText(label, TextAttributeType.BOLD)
    }

    private fun buildStatusLabel() =
        when {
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
                null
            }
        }

    /**
     * Equality and hashCode use only the offer and its context. Two instances that differ in
     * favorite state, keyword, promotions or label flags compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OfferViewDataImpl
        if (offer != other.offer) return false
        if (offerContext != other.offerContext) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offer.hashCode()
        // Combines the same two fields as equals, so equal instances hash alike.
        result = 31 * result + offerContext.hashCode()
        return result
    }
}

/**
 * With these patterns, a date is rendered as month then day in English and day then full month
 * name in French.
 */
private const val dateFormatEn = "MMM d"
private const val dateFormatFr = "d MMMM"

/**
 * Upper bound on the customer limit used for progress and remaining counts.
 */
private const val maxCustomerLimit = 5

/**
 * The when over banner has no else branch, so adding a Banner value forces a decision in every
 * branch below.
 */
internal fun Offer.getCellType(offerContext: OfferContext, banner: Banner): OfferCellType = when(offerContext) {
    OfferContext.FEATURED -> {
       CAROUSEL_ITEM
    }
    OfferContext.DETAILS, OfferContext.PROMOTION -> {
        FULL_SCREEN
    }
    // Multi-use offers always span two columns. Otherwise IGA narrows only points types, and the
    // other banner narrows every single type.
    OfferContext.PERSONALIZED -> {
        if (isMultiUse()) { DOUBLE_SPAN }
        else when(banner) {
            Banner.IGA -> when(getType()) {
                OfferType.SINGLE_POINT,
                OfferType.BASKET_BUILDER_SINGLE_POINT
                    -> SINGLE_SPAN
                else
                    -> DOUBLE_SPAN
            }
            Banner.THRIFTY_FOODS -> when (isSingleType()) {
                true -> SINGLE_SPAN
                false -> DOUBLE_SPAN
            }
        }
    }
    OfferContext.EXPIRED, OfferContext.REDEEMED -> {
        if (isMultiUse()) { DOUBLE_SPAN }
        else when(banner) {
            // For expired or redeemed IGA offers, every non-multi-use type spans two columns,
            // unlike the personalized context.
            Banner.IGA -> DOUBLE_SPAN
            Banner.THRIFTY_FOODS -> when (isSingleType()) {
                true -> SINGLE_SPAN
                false -> DOUBLE_SPAN
            }
        }
    }
}

/**
 * Mirrors the personalized cell type: offers that would get SINGLE_SPAN rank 1, all others rank 0.
 */
fun Offer.getRank(banner: Banner): Int =
    if (isMultiUse()) 0
    else when(banner) {
        Banner.IGA -> when(getType()) {
            OfferType.SINGLE_POINT,
            OfferType.BASKET_BUILDER_SINGLE_POINT
                -> 1
            else
                -> 0
        }
        Banner.THRIFTY_FOODS -> when (isSingleType()) {
            true -> 1
            false -> 0
        }
    }


/**
 * The details context always wins. After that, wide containers are vertical, and only narrow IGA
 * containers look at the cell type.
 */
internal fun Offer.getContentType(containerType: ContainerType, offerContext: OfferContext, banner: Banner): OfferContentType =
    when(offerContext) {
        OfferContext.DETAILS -> DETAILS
        else -> when(containerType) {
            ContainerType.WIDE -> VERTICAL
            ContainerType.NARROW -> when (banner) {
                // The cell type is recomputed for the same context. In the FEATURED context it is
                // CAROUSEL_ITEM, so a narrow IGA container gets HORIZONTAL.
                Banner.IGA -> when (getCellType(offerContext, banner)) {
                    SINGLE_SPAN -> VERTICAL
                    else -> HORIZONTAL
                }
                Banner.THRIFTY_FOODS -> VERTICAL
            }
        }
    }

/**
 * Any code not listed, including null-like or empty values, maps to UNKNOWN. UNKNOWN yields no
 * header labels and is never a single type.
 */
private fun Offer.getType(): OfferType = when (offerType) {
    "11" -> OfferType.SINGLE_POINT
    "12" -> OfferType.SINGLE_PRICE
    "13" -> OfferType.SINGLE_PERCENTAGE
    "14" -> OfferType.SINGLE_DISCOUNT
    "15" -> OfferType.SINGLE_BOGO_FREE
    "16" -> OfferType.SINGLE_BOGO_DISCOUNT
    "17" -> OfferType.SINGLE_BOGO_PERCENTAGE
    "19" -> OfferType.BASKET_BUILDER_SINGLE_POINT
    "20" -> OfferType.BASKET_BUILDER_SINGLE_PERCENTAGE
    "21" -> OfferType.BASKET_BUILDER_SINGLE_DISCOUNT
    "22" -> OfferType.MULTI_PRICE_POINTS
    "23" -> OfferType.MULTI_PERCENTAGE_POINTS
    "24" -> OfferType.MULTI_DISCOUNT_POINTS
    "25" -> OfferType.MULTI_DISCOUNT_PRICE
    "26" -> OfferType.MULTI_PERCENTAGE_PRICE
    "27" -> OfferType.CUSTOM_OFFER
    else -> OfferType.UNKNOWN
}

/**
 * Every OfferType is listed with no else branch, so a new type must be classified here.
 */
private fun Offer.isSingleType(): Boolean = when (getType()) {
    OfferType.SINGLE_POINT,
    OfferType.BASKET_BUILDER_SINGLE_POINT,
    OfferType.SINGLE_DISCOUNT,
    OfferType.BASKET_BUILDER_SINGLE_DISCOUNT,
    OfferType.SINGLE_PERCENTAGE,
    OfferType.BASKET_BUILDER_SINGLE_PERCENTAGE,
    OfferType.SINGLE_PRICE,
    OfferType.SINGLE_BOGO_FREE,
    OfferType.SINGLE_BOGO_DISCOUNT,
    OfferType.SINGLE_BOGO_PERCENTAGE
        -> true
    OfferType.MULTI_DISCOUNT_PRICE,
    OfferType.MULTI_DISCOUNT_POINTS,
    OfferType.MULTI_PRICE_POINTS,
    OfferType.MULTI_PERCENTAGE_PRICE,
    OfferType.MULTI_PERCENTAGE_POINTS,
    OfferType.CUSTOM_OFFER,
    OfferType.UNKNOWN
        -> false
}

/**
 * A limit of 0 or 1 means single use.
 */
internal fun Offer.isMultiUse(): Boolean = offerLimits.customer.limit > 1
/**
 * With limit 8 and progress 6, the limit is capped to 5, and progress is clamped into 0..5, giving
 * 5.
 */
internal fun Offer.multiUseProgress(): Int = offerLimits.customer.progress.coerceIn(0, offerLimits.customer.limit.coerceAtMost(maxCustomerLimit))
/**
 * With limit 8 and progress 6, this gives 5 - 6 = -1, raised to 0. With limit 3 and progress 1, it
 * gives 2.
 */
internal fun Offer.multiUseRemaining(): Int = (offerLimits.customer.limit.coerceAtMost(maxCustomerLimit) - offerLimits.customer.progress).coerceAtLeast(0)

/**
 * Covers the single, basket builder and multi points types.
 */
internal fun Offer.isPoints(): Boolean = getType() in listOf(
    OfferType.SINGLE_POINT,
    OfferType.BASKET_BUILDER_SINGLE_POINT,
    OfferType.MULTI_PERCENTAGE_POINTS,
    OfferType.MULTI_DISCOUNT_POINTS,
    OfferType.MULTI_PRICE_POINTS,
)

/**
 * Offers of these types can never be added to a list, whatever the caller allows.
 */
private fun Offer.isBasketBuilder(): Boolean = getType() in listOf(
    OfferType.BASKET_BUILDER_SINGLE_POINT,
    OfferType.BASKET_BUILDER_SINGLE_DISCOUNT,
    OfferType.BASKET_BUILDER_SINGLE_PERCENTAGE
)

/**
 * A redemption date alone is not enough for a multi-use offer: with limit 3 and progress 1, two
 * uses remain, so the offer is not redeemed. With progress 5 of limit 8, it counts as redeemed.
 */
internal val Offer.redeemed: Boolean
    get() = redemptionDate != null && (!isMultiUse() || multiUseRemaining() == 0)
/**
 * The caller's flag only matters for non-basket-builder offers.
 */
internal fun Offer.canBeAddedToList(canBeAddedToList: Boolean): Boolean = !isBasketBuilder() && canBeAddedToList

/**
 * Picks the label layout from the offer type and fills it from the icon texts: offerIconText1 is
 * the main value, and texts 2 and 3 feed the secondary parts.
 */
internal fun Offer.headerLabels(
    locale: Locale,
    i18N: I18N,
    pointsFormatter: NumberFormatter,
    banner: Banner,
): List<List<OfferLabelElement>> =
    when(getType()) {
        OfferType.SINGLE_DISCOUNT,
        OfferType.BASKET_BUILDER_SINGLE_DISCOUNT
            -> singleOffer(i18N, offerIconText1.asCurrency(i18N))

        OfferType.SINGLE_PERCENTAGE,
        OfferType.BASKET_BUILDER_SINGLE_PERCENTAGE
            -> singleOffer(i18N, offerIconText1.asPercentage())

        // The single and basket builder points types produce identical labels.
        OfferType.SINGLE_POINT -> singleRow(
            getFormattedPointsLabel(pointsFormatter),
            highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_POINTS), Highlighted(PURPLE))
        )

        OfferType.BASKET_BUILDER_SINGLE_POINT -> singleRow(
            getFormattedPointsLabel(pointsFormatter),
            highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_POINTS), Highlighted(PURPLE))
        )

        OfferType.SINGLE_BOGO_FREE -> singleRow(
            highlightedLabel(getBOGOLabel(i18N), Highlighted(PURPLE)),
            label(i18N.get(KWordTranslation.OFFERS_LABEL_FREE))
        )

        // The BOGO discount types read their amount from offerIconText3, not offerIconText1.
        OfferType.SINGLE_BOGO_DISCOUNT
            -> bogoOffer(i18N, banner, locale, offerIconText3.asCurrency(i18N))

        OfferType.SINGLE_BOGO_PERCENTAGE
            -> bogoOffer(i18N, banner, locale, offerIconText3.asPercentage())

        OfferType.MULTI_PERCENTAGE_POINTS
            -> multiOfferWithPointsDiscount(pointsFormatter, i18N, offerIconText1.asPercentage())

        OfferType.MULTI_DISCOUNT_POINTS
            -> multiOfferWithPointsDiscount(pointsFormatter, i18N, offerIconText1.asCurrency(i18N))

        // Points first, then "+", then the text1 currency followed by text2 in one label.
        OfferType.MULTI_PRICE_POINTS -> singleRow(
            getFormattedPointsLabel(pointsFormatter),
            highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_POINTS), Highlighted(PURPLE)),
            label("+"),
            label("${offerIconText1.asCurrency(i18N)} $offerIconText2")
        )

        OfferType.MULTI_DISCOUNT_PRICE
            -> multiOfferWithDiscountPrice(i18N, offerIconText1.asCurrency(i18N))

        OfferType.MULTI_PERCENTAGE_PRICE
            -> multiOfferWithDiscountPrice(i18N, offerIconText1.asPercentage())

        OfferType.SINGLE_PRICE -> singleRow(label("${offerIconText1.asCurrency(i18N)} $offerIconText2"))

        OfferType.CUSTOM_OFFER -> singleRow(label(offerIconText1))

        // Unknown types show no header labels at all.
        OfferType.UNKNOWN -> listOf()
    }

/**
 * A highlighted save label followed by the amount, each in its own inner list.
 */
private fun singleOffer(i18N: I18N, bottomLabel: String) = singleRow(
    highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_SAVE), Highlighted(PURPLE)),
    label(bottomLabel)
)

// French IGA labels are stacked in one column, every other case lays them out one per row
private fun Offer.bogoOffer(
    i18N: I18N,
    banner: Banner,
    locale: Locale,
    bottomLabel: String)
= listOf(
    highlightedLabel(getBOGOLabel(i18N), Highlighted(PURPLE)),
    label(i18N.t(KWordTranslation.OFFERS_LABEL_BOGO_PART2, "value" to bottomLabel))
).run {
    // The when over banner has no else branch, so a new banner must pick a layout here.
    when (banner) {
        Banner.IGA -> {
            when (locale) {
                Locale.FR -> singleColumn(this)
                else -> singleRow(this)
            }
        }
        Banner.THRIFTY_FOODS -> singleRow(this)
    }
}

/**
 * Five elements: the points figure, the points word, "+", save, then the amount.
 */
private fun Offer.multiOfferWithPointsDiscount(
    pointsFormatter: NumberFormatter,
    i18N: I18N,
    bottomLabel: String,
) = singleRow(
    getFormattedPointsLabel(pointsFormatter),
    highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_POINTS), Highlighted(PURPLE)),
    label("+"),
    highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_SAVE), Highlighted(PURPLE)),
    label(bottomLabel)
)

/**
 * The second part uses offerIconText2 as currency and offerIconText3 as its suffix.
 */
private fun Offer.multiOfferWithDiscountPrice(
    i18N: I18N,
    bottomLabel: String,
) = singleRow(
    highlightedLabel(i18N.get(KWordTranslation.OFFERS_LABEL_SAVE), Highlighted(PURPLE)),
    label(bottomLabel),
    label("+"),
    label("${offerIconText2.asCurrency(i18N)} $offerIconText3")
)

/**
 * Formats the offer's points with the locale formatter built in the class.
 */
private fun Offer.getFormattedPointsLabel(pointsFormatter: NumberFormatter): OfferLabelElement = OfferLabelElement(
    pointsFormatter.formatNumberDecimal(points)
)

/**
 * Fills the buy and get placeholders with the first two icon texts.
 */
private fun Offer.getBOGOLabel(i18N: I18N): String = i18N.t(
    KWordTranslation.OFFERS_LABEL_BOGO,
    "buy" to offerIconText1,
    "get" to offerIconText2,
)

/**
 * If the translation throws, the raw value is returned unchanged, so a label still appears.
 */
private fun String.asCurrency(i18N: I18N): String = try {
    i18N.t(KWordTranslation.CURRENCY_VALUE, "value" to this)
}
catch (exception: Exception) {
    this
}

/**
 * Appends a percent sign, so "25" becomes "25%".
 */
private fun String.asPercentage(): String = "${this}%"

private fun label(value: String) = OfferLabelElement(value)
private fun highlightedLabel(
    value: String,
    color: Highlighted,
): OfferLabelElement = OfferLabelElement(value, color)
/**
 * Wraps each element in its own inner list: labels a, b become [[a], [b]].
 */
private fun singleRow(vararg labels: OfferLabelElement): List<List<OfferLabelElement>> = labels.map { listOf(it) }
private fun singleRow(labels: List<OfferLabelElement>): List<List<OfferLabelElement>> = labels.map { listOf(it) }
/**
 * Puts every element in one inner list: labels a, b become [[a, b]].
 */
private fun singleColumn(labels: List<OfferLabelElement>): List<List<OfferLabelElement>> = listOf(labels)
