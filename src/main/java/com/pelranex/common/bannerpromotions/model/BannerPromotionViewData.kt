/*
 * Turns a fetched BannerPromotion into display data and turns that display data into the offer
 * models. toViewData reads a caller-supplied time, date formatter, translator and locale to build
 * a Value. toOffer and toOfferComplete then repackage a Value. Missing times fall back to that
 * time, and missing text falls back to empty strings.
 */
package com.pelranex.common.bannerpromotions.model

import com.pelranex.common.resource.CommonImageResource
import kotlinx.serialization.Serializable
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bannerpromotions.repository.getState
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.prismic.model.BannerPromotion
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.Offer
import com.pelranex.common.offers.model.OfferComplete
import com.pelranex.common.offers.model.OfferLimit
import com.pelranex.common.offers.model.OfferLimits
import com.soywiz.klock.DateTimeTz
import kotlin.math.ceil

/**
 * Only Value carries fields; None and Placeholder are bare objects that consumers tell apart by
 * type.
 */
@Serializable
sealed class BannerPromotionViewData {

    @Serializable
    data object None : BannerPromotionViewData()

    @Serializable
    data object Placeholder : BannerPromotionViewData()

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

/**
 * English puts the month first and French puts the day first; both use a four-digit year.
 */
private const val dateFormatEn = "MMM dd, yyyy"
private const val dateFormatFr = "dd MMM, yyyy"

/**
 * The product fields come from the Value itself and not from rewardViewData, so they are never
 * null here.
 */
fun BannerPromotionViewData.Value.toOfferComplete(): OfferComplete =
    OfferComplete.BannerOffer(
        offer = this.toOffer(),
        promoCode = this.rewardViewData.promotionCode,
        productName = this.productName,
        productBrand = this.productBrand,
        productQuantity = this.productQuantity,
        state = this.state
    )

/**
 * Arguments are positional, and unlabelled ones are filled with empty, zero or false values. The
 * expiry millis are passed twice. Days left is measured against the device clock at call time, so
 * 36 hours to expiry gives 1.5 days, rounded up to 2.
 */
fun BannerPromotionViewData.Value.toOffer(): Offer =
    Offer(
        // Id
        this.id,
        // Code
        this.rewardViewData.promotionCode ?: "",
        // Description
        this.termsAndConditions,
        "",
        "",
        // Name
        this.rewardViewData.productName ?: "",
        // Image url
        this.rewardViewData.imageUrl ?: "",
        "",
        "",
        // Start Date
        this.eventStartsAt,
        // Expiry date
        this.rewardViewData.expiresAt,
        this.rewardViewData.expiresAt,
        0,
        0,
        "",
        "",
        "",
        "",
        "",
        false,
        this.eventStartsAt,
        // Days left until expiry, rounded up
        ceil(
            DateTimeTz.fromUnixLocal(this.rewardViewData.expiresAt).minus(DateTimeTz.nowLocal()).days
        ).toInt(),
        true,
        false,
        null,
        DateTimeTz.nowLocal().local.unixMillisLong,
        true,
        0,
        false,
        OfferLimits(
            transaction = OfferLimit(limit = 0, progress = 0),
            customer = OfferLimit(limit = 0, progress = 0),
            promotion = OfferLimit(limit = 0, progress = 0)
        )
    )

/**
 * The when has no else branch, so it must cover every Locale value; a new locale stops it
 * compiling until a pattern is added here.
 */
private fun dateFormat(locale: Locale): String =
    when (locale) {
        Locale.FR -> {
            dateFormatFr
        }
        Locale.EN -> {
            dateFormatEn
        }
    }

/**
 * The promotion id is the barcode number, or an empty string without one. Only the WON and LOST
 * post-game states are kept; every other state shows as UPCOMING.
 */
fun BannerPromotion.toViewData(
    now: DateTimeTz,
    dateFormatter: DateFormatter,
    i18N: I18N,
    locale: Locale
): BannerPromotionViewData.Value =
    BannerPromotionViewData.Value(
        (this.gameStartTime ?: now).local.unixMillisLong,
        when (this.getState(now)) {
            BannerPromotionState.POST_GAME_WON -> {
                BannerPromotionViewDataState.WON
            }
            BannerPromotionState.POST_GAME_LOST -> {
                BannerPromotionViewDataState.LOST
            }
            else -> {
                BannerPromotionViewDataState.UPCOMING
            }
        },
        this.barcodeNumber ?: "",
        RewardViewData(
            productBrand = this.productBrand,
            productName = this.productName,
            productQuantity = this.productQuantity,
            imageUrl = this.productImage?.url,
            expiresAt = (this.postGameEndTime ?: now).local.unixMillisLong,
            promotionCode = this.barcodeNumber
        ),
        i18N.get(KWordTranslation.BANNER_PROMOTION_TERMS_AND_CONDITIONS),
        productBrand ?: "",
        productName ?: "",
        productQuantity ?: "",
        dateFormatter.format(this.gameStartTime ?: now, dateFormat(locale = locale)),
        dateFormatter.format(this.postGameEndTime ?: now, dateFormat(locale = locale)),
        i18N.t(
            KWordTranslation.BANNER_PROMOTION_OFFER_EXPIRES_IN,
            "value" to (
                this.postGameEndTime?.let {
                    // Hours are counted from the device clock rather than the now argument, so 90
                    // minutes left gives 1.5, shown as "2". A null end time leaves the value
                    // empty.
                    ceil(it.minus(DateTimeTz.nowLocal()).hours).toInt().toString()
                } ?: ""
                )
        ),
        i18N.t(
            KWordTranslation.BANNER_PROMOTION_ONLY_VALID_ON,
            "value" to dateFormatter.format(this.postGameEndTime ?: now, dateFormat(locale = locale))
        ),
        when (locale) {
            // Only French gets the French logo; every other locale falls back to English.
            Locale.FR -> {
                CommonImageResource.BLEU_BLANC_BOUFFE_FR
            }
            else -> {
                CommonImageResource.BLEU_BLANC_BOUFFE_EN
            }
        }
    )
