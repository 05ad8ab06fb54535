/*
 * Builds the offer lists for the injected banner as a reactive stream and turns single offers into
 * view data for display. Repository responses pass through the current locale, and each active
 * offer gets a cleaned description, a shopping-list keyword and a live favorite-list state. These
 * are then merged with the banner promotion into one Offers data state. The resulting publisher is
 * shared, so subscribers of one instance reuse the same upstream, while buildOfferViewData is a
 * separate, synchronous mapping that callers apply to items of that stream.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewDataState
import com.pelranex.common.bannerpromotions.model.toOfferComplete
import com.pelranex.common.bannerpromotions.usecase.BannerPromotionUseCase
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.stripHtmlTags
import com.pelranex.common.extensions.switchMapData
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.Offer
import com.pelranex.common.offers.model.OfferComplete
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.model.OfferResponse
import com.pelranex.common.offers.model.Offers
import com.pelranex.common.offers.repository.OfferRepository
import com.pelranex.common.offers.repository.OfferShoppingListRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.service.TimeProviderTz
import com.soywiz.klock.DateTimeTz

import kotlinx.coroutines.reactive.asPublisher

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * The first two patterns format the end date inside shopping-list keywords (EN month then day, FR
 * day then full month name); the header patterns format a banner promotion's start date with the
 * year.
 */
private const val dateFormatEn = "MMM d"
private const val dateFormatFr = "d MMMM"
private const val dateFormatHeaderEn = "MMM dd, yyyy"
private const val dateFormatHeaderFr = "dd MMM, yyyy"

/**
 * As a Koin factory, every injection creates a new instance, and with it a separate shared offers
 * pipeline.
 */
@Factory
class OfferUseCaseImpl(
    private val offerRepository: OfferRepository,
    private val banner: Banner,
    private val localeRepository: LocaleRepository,
    private val i18N: I18N,
    private val numberFormatterFactory: NumberFormatterFactory,
    private val dateFormatter: DateFormatter,
    private val shoppingListKeywordUseCase: ShoppingListKeywordUseCase,
    private val bannerPromotionUseCase: BannerPromotionUseCase,
    private val offerShoppingListRepository: OfferShoppingListRepository,
    private val timeProviderTz: TimeProviderTz
) : OfferUseCase {
    /**
     * distinctUntilChanged drops a state equal to the one just emitted, so locale or favorite
     * updates that rebuild identical Offers do not reach subscribers twice.
     */
    override val offers: Publisher<DataState<Offers, Throwable>> = offerRepository.offers(banner)
        .switchMapData { getCompleteOffers(it) }
        .distinctUntilChanged()
        .shared()

    /**
     * Only asks the repository to reload for this banner; new results reach subscribers through
     * offers rather than through the returned promise.
     */
    override fun refresh(): Promise<Int> {
        return offerRepository.refresh(banner)
    }

    /**
     * The keyword is expected in the form built by getListKeyword, so it matches the
     * keywordForShoppingList stored on active offers.
     */
    override fun updateFavoriteShoppingListForKeyword(keyword: String): Promise<OfferInFavoriteListState> {
        return offerShoppingListRepository.updateKeywordInFavoriteList(keyword, shoppingListKeywordUseCase)
    }

    /**
     * switchMap discards the build for the previous locale whenever the locale changes, so
     * keywords are rebuilt with the new date format.
     */
    private fun getCompleteOffers(offerResponse: OfferResponse): Publisher<DataState<Offers, Throwable>> {
        return localeRepository.currentLocale()
            .switchMap { buildOffers(offerResponse, it) }
    }

    private fun buildOffers(offerResponse: OfferResponse, locale: Locale): Publisher<DataState<Offers, Throwable>> {
        // The description is rewritten in place on the response's Offer objects, and this runs
        // again on every locale change; each caret becomes a line break, e.g. "Save^now" becomes
        // "Save" and "now" on two lines.
        val offers = offerResponse.activeOffers.map {
            it.description = it.description.stripHtmlTags().replace("^", "\n")
            // The keyword is computed after the rewrite, so it embeds the cleaned description.
            val listKeyword = it.getListKeyword(locale)
            // Each active offer becomes its own publisher that re-emits whenever its keyword's
            // favorite-list state changes; combine joins them into one publisher of the list in
            // the original order.
            offerShoppingListRepository.getKeywordInFavoriteListState(listKeyword, shoppingListKeywordUseCase).map { favoriteState ->
                OfferComplete.RegularOffer(
                        offer = it,
                        inFavoriteListState = favoriteState,
                        keywordForShoppingList = listKeyword
                )
            }
        }.combine()

        // Combining with the banner promotion means a promotion update rebuilds Offers without
        // re-querying favorite states.
        return offers.safeCombine(bannerPromotionUseCase.getBannerPromotion().asPublisher())
            .map { (offers, bannerPromotionData) ->
                val bannerPromotion =
                    if (bannerPromotionData.isPending(false)) {
                        null
                    } else {
                        val promoValue = bannerPromotionData.value
                        when {
                            promoValue != null ->
                                if (promoValue is BannerPromotionViewData.Value) {
                                    promoValue.toOfferComplete()
                                } else {
                                    null
                                }
                            else ->
                                if (bannerPromotionData.isError()) {
                                    null
                                } else {
                                    null
                                }
                        }
                    }

                // The result is always a data state, even when the promotion failed, so a
                // promotion error never hides the regular offers.
                DataState.data(
                    Offers(
                        promotionOffer = bannerPromotion,
                        activeOffers = offers.filterNotNull(),
                        redeemedOffers = offerResponse.redeemedOffers.map { it.toOfferCompleteInactive() },
                        expiredOffers = offerResponse.expiredOffers.map { it.toOfferCompleteInactive() },
                        locale = locale
                    )
                )
            }
    }

    /**
     * The end date is parsed in the America/Toronto zone before formatting, so the keyword's day
     * follows that zone; an offer "Apples" yields "Apples - " followed by the formatted end date.
     */
    private fun Offer.getListKeyword(locale: Locale): String {
        val dateFormat =
            when (locale) {
                Locale.FR -> dateFormatFr
                Locale.EN -> dateFormatEn
            }
        val endDate = dateFormatter.format(dateFormatter.parse(this.endDate, "America/Toronto"), dateFormat)
        return "$description - $endDate"
    }

    /**
     * Inactive offers are fixed at NOT_IN_LIST and pass no keyword, so they offer nothing to add
     * to a list.
     */
    private fun Offer.toOfferCompleteInactive(): OfferComplete.RegularOffer {
        return OfferComplete.RegularOffer(
            offer = this,
            inFavoriteListState = OfferInFavoriteListState.NOT_IN_LIST
        )
    }

    /**
     * Regular offers keep their favorite state and keyword, show the time label and express
     * expiration not in hours; banner offers get promotion-specific parts chosen by their state.
     */
    override fun buildOfferViewData(offerComplete: OfferComplete, offerContext: OfferContext, locale: Locale, showAddedToList: Boolean): OfferViewData {
        return when (offerComplete) {
            is OfferComplete.RegularOffer -> OfferViewDataImpl(
                offer = offerComplete.offer,
                offerContext = offerContext,
                banner = banner,
                locale = locale,
                i18N = i18N,
                numberFormatterFactory = numberFormatterFactory,
                dateFormatter = dateFormatter,
                timeProviderTz = timeProviderTz,
                inFavoriteListState = offerComplete.inFavoriteListState,
                keywordForList = offerComplete.keywordForShoppingList,
                isExpirationTimeInHours = false,
                showTimeLabel = true,
                showAddedToList = showAddedToList
            )
            is OfferComplete.BannerOffer -> {
                val dateFormat =
                        when (locale) {
                            Locale.FR -> dateFormatHeaderFr
                            Locale.EN -> dateFormatHeaderEn
                        }
                // startDate is read as a Unix timestamp, unlike regular end dates, which are
                // parsed from strings.
                val timeStart = dateFormatter.format(DateTimeTz.fromUnix(offerComplete.offer.startDate), dateFormat)
                // Only WON and UPCOMING get a header; WON uses the logo image matching the locale
                // (FR or otherwise EN), and every other state has none.
                val header: OfferViewData.PromotionHeader? =
                    when (offerComplete.state) {
                        BannerPromotionViewDataState.WON -> {
                            val imageHeader = if (locale == Locale.FR) {
                                VMDImageDescriptor.Local(CommonImageResource.BLEU_BLANC_BOUFFE_HEADER_FR)
                            } else {
                                VMDImageDescriptor.Local(CommonImageResource.BLEU_BLANC_BOUFFE_HEADER_EN)
                            }
                            OfferViewData.PromotionHeader.Victory(
                                promotionLogo = imageHeader,
                                brandLogo = VMDImageDescriptor.Local(CommonImageResource.IGA_CANADIENS_LOGO),
                                background = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION)
                            )
                        }
                        // The text is the translated upcoming label and the formatted start date,
                        // both uppercased and joined by one space.
                        BannerPromotionViewDataState.UPCOMING ->
                            OfferViewData.PromotionHeader.Upcoming(
                                text = i18N.get(KWordTranslation.BANNER_PROMOTION_DETAIL_HEADER_TEXT_UPCOMING).uppercase() + " " + timeStart.uppercase(),
                                background = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION)
                            )
                        else -> null
                    }

                // Product details appear for WON and UPCOMING, but the catch phrase is kept only
                // for UPCOMING and is null for WON.
                val bannerPromotion: OfferViewData.BannerPromotion? =
                    when (offerComplete.state) {
                        BannerPromotionViewDataState.WON, BannerPromotionViewDataState.UPCOMING ->
                            OfferViewData.BannerPromotion(
                                productName = offerComplete.productName,
                                productBrand = offerComplete.productBrand,
                                productQuantity = offerComplete.productQuantity,
                                catchPhrase = i18N.get(KWordTranslation.BANNER_PROMOTION_DETAIL_UPCOMING_CATCH_PHRASE)
                                    .takeIf { offerComplete.state == BannerPromotionViewDataState.UPCOMING }
                            )
                        else -> null
                    }

                // The code block exists only for WON; a null promoCode is shown as an empty string
                // rather than hiding the block.
                val promotionCode =
                    when (offerComplete.state) {
                        BannerPromotionViewDataState.WON ->
                            OfferViewData.BannerPromotionCode(
                                codeLabel = i18N.get(KWordTranslation.BANNER_PROMOTION_DETAIL_CODE_TITLE),
                                code = offerComplete.promoCode ?: ""
                            )
                        else -> null
                    }

                // Banner offers are never shown as in a favorite list and carry no keyword; the
                // time label is hidden only while upcoming, and expiration is expressed in hours.
                OfferViewDataImpl(
                    offer = offerComplete.offer,
                    offerContext = offerContext,
                    banner = banner,
                    locale = locale,
                    i18N = i18N,
                    numberFormatterFactory = numberFormatterFactory,
                    dateFormatter = dateFormatter,
                    timeProviderTz = timeProviderTz,
                    inFavoriteListState = OfferInFavoriteListState.NOT_IN_LIST,
                    keywordForList = null,
                    promotionHeader = header,
                    promotion = bannerPromotion,
                    showTimeLabel = offerComplete.state != BannerPromotionViewDataState.UPCOMING,
                    promotionCode = promotionCode,
                    isExpirationTimeInHours = true,
                    showAddedToList = showAddedToList
                )
            }
        }
    }
}
