/*
 * Builds the home screen's ordered list of quick-link tiles, each with a localized title, an image
 * and a stream of navigation targets. For THRIFTY_FOODS the list is always empty. For IGA it pairs
 * the configuration stream with user settings, keeps the user's ordered tile types that
 * configuration enables, and builds one tile per type. Offers, meal-planner and flyers tiles
 * navigate through a one-value flow, while stamps, hockey and banner-promotion tiles derive their
 * targets from other streams. The banner-promotion target also reads a key in ObservableSettings
 * that trackPromotionDialogNavigation writes, so which dialog opens depends on what was tracked
 * before.
 */
package com.pelranex.common.home.usecase

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bannerpromotion.BannerPromotionDialogTileState
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.config.Configuration
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.isUnavailable
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.model.Locale
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.settings.repository.UserSettings
import com.pelranex.common.stamps.StampsUrlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory

/**
 * Registered as a Koin factory, so each injection gets a fresh instance; dialog-tracking state
 * survives across instances only through the settings key in the companion object.
 */
@Factory
class HomeQuickLinksUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val banner: Banner,
    private val i18N: I18N,
    private val stampsUrlUseCase: StampsUrlUseCase,
    private val settings: ObservableSettings,
    private val settingsRepository: SettingsRepository,
    private val loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    private val loyaltyAccountStatusUseCase: LoyaltyAccountStatusUseCase,
) : HomeQuickLinksUseCase {

    // Remembers which promotion dialog was shown so later taps can pick the follow-up dialog
    override val trackPromotionDialogNavigation: (BannerPromotionDialogType) -> Unit =
        { dialogType ->
            settings.putString(
                bannerPromotionDialogShown,
                when (dialogType) {
                    // A LOGIN dialog stores LOGIN and every other dialog type stores SHOWN.
                    // getCardLinkingType later turns LOGIN into CARD_LINKING, and either stored
                    // value makes isDialogOffersNeedToBeShown false, so the OFFERS dialog is
                    // offered only until something has been tracked.
                    BannerPromotionDialogType.LOGIN -> BannerPromotionDialogTileState.LOGIN.name
                    else -> BannerPromotionDialogTileState.SHOWN.name
                },
            )
        }

    /**
     * A getter, so each read builds a new flow instead of sharing one.
     */
    override val quickLinks: Flow<HomeQuickLinksViewData> get() = when (banner) {
        // Emits once and never subscribes to configuration or settings.
        Banner.THRIFTY_FOODS -> flowOf(HomeQuickLinksViewData(quickLinks = emptyList()))
        // Each combined configuration and settings pair rebuilds the whole tile list, including
        // fresh navigation flows for every tile.
        Banner.IGA -> safeCombine(
            configurationRepository.configuration(),
            settingsRepository.settings.asFlow(),
        ).map { (configuration, userSettings) ->
            val enabledContent = getEnabledContent(configuration, userSettings)
            // Tiles keep the user's order, and all of them use the configuration locale to pick
            // their images.
            HomeQuickLinksViewData(enabledContent.map { buildQuickLink(it, configuration.locale) })
        }
    }

    /**
     * Keeps order and duplicates and drops only types whose flag is off, for example [STAMPS,
     * OFFERS, BANNER_PROMOTION] with stampsEnabled false gives [OFFERS, BANNER_PROMOTION].
     */
    internal fun getEnabledContent(
        configuration: Configuration,
        userSettings: UserSettings,
    ) = userSettings.orderedQuickLinks.orderedTypes.filter { contentType ->
        when (contentType) {
            HomePromotionalContentType.BANNER_PROMOTION -> configuration.bannerPromotionEnabled
            HomePromotionalContentType.STAMPS -> configuration.stampsEnabled
            // OFFERS, TADA and FLYERS have no flag and are always kept.
            HomePromotionalContentType.HOCKEY_PROMOTION -> configuration.isHockeyPromotionEnabled
            else -> true
        }
    }

    internal fun buildQuickLink(
        contentType: HomePromotionalContentType,
        locale: Locale,
    ): HomeQuickLinkItemViewData {
        // The when has no else branch, so adding a content type forces a branch here.
        return when (contentType) {
            HomePromotionalContentType.BANNER_PROMOTION -> getBannerPromotionViewData(locale)
            HomePromotionalContentType.STAMPS -> getStampsViewData(locale)
            HomePromotionalContentType.HOCKEY_PROMOTION -> getHockeyPromotionViewData()
            HomePromotionalContentType.OFFERS -> getOffersViewData(locale)
            HomePromotionalContentType.TADA -> getTadaViewData(locale)
            HomePromotionalContentType.FLYERS -> getFlyersViewData(locale)
        }
    }

    private fun getOffersViewData(locale: Locale): HomeQuickLinkItemViewData {
        // Kotlin's uppercase() uses invariant locale rules, so the result does not change with the
        // device locale; the i18N lookup decides the language.
        val title = i18N.get(KWordTranslation.OFFERS_BANNER_TITLE).uppercase()
        val backgroundRef = when (locale) {
            Locale.FR -> CommonImageResource.HOME_TILE_OFFERS_FR
            Locale.EN -> CommonImageResource.HOME_TILE_OFFERS_EN
        }
        return HomeQuickLinkItemViewData(
            type = HomePromotionalContentType.OFFERS,
            title = title,
            imageResource = backgroundRef,
            navigation = flowOf(
                QuickLinkNavigation.DeepLink(
                    url = RouteBuilder.offers(),
                ),
            ),
        )
    }

    private fun getTadaViewData(locale: Locale): HomeQuickLinkItemViewData {
        val title = i18N.get(KWordTranslation.HOME_MEAL_PLANNER_BANNER_TITLE).uppercase()
        val backgroundRef = when (locale) {
            Locale.FR -> CommonImageResource.HOME_TILE_TADA_FR
            Locale.EN -> CommonImageResource.HOME_TILE_TADA_EN
        }
        return HomeQuickLinkItemViewData(
            type = HomePromotionalContentType.TADA,
            title = title,
            imageResource = backgroundRef,
            navigation = flowOf(QuickLinkNavigation.FoodJourney),
        )
    }

    /**
     * The image follows the configuration locale, and the title follows whatever language i18N
     * resolves.
     */
    private fun getStampsViewData(locale: Locale): HomeQuickLinkItemViewData {
        val title = i18N.get(KWordTranslation.STAMPS_BANNER_TITLE).uppercase()
        val backgroundRef = when (locale) {
            Locale.FR -> CommonImageResource.HOME_TILE_STAMPS_FR
            Locale.EN -> CommonImageResource.HOME_TILE_STAMPS_EN
        }
        return HomeQuickLinkItemViewData(
            type = HomePromotionalContentType.STAMPS,
            title = title,
            imageResource = backgroundRef,
            navigation = stampsUrlUseCase.stampsUrl.asFlow().map {
                // Each URL the stamps use case emits becomes a new external target, so the tile
                // follows URL changes.
                QuickLinkNavigation.ExternalUrl(it)
            },
        )
    }

    private fun getFlyersViewData(locale: Locale): HomeQuickLinkItemViewData {
        val title = i18N.get(KWordTranslation.FLYER_BANNER_TITLE).uppercase()
        val backgroundRef = when (locale) {
            Locale.FR -> CommonImageResource.HOME_TILE_FLYERS_FR
            Locale.EN -> CommonImageResource.HOME_TILE_FLYERS_EN
        }
        return HomeQuickLinkItemViewData(
            type = HomePromotionalContentType.FLYERS,
            title = title,
            imageResource = backgroundRef,
            navigation = flowOf(
                QuickLinkNavigation.DeepLink(
                    url = RouteBuilder.flyers(),
                ),
            ),
        )
    }

    private fun getBannerPromotionViewData(locale: Locale): HomeQuickLinkItemViewData {
        val title = i18N.get(KWordTranslation.BANNER_PROMOTION).uppercase()
        val backgroundRef = when (locale) {
            Locale.FR -> CommonImageResource.HOME_TILE_BANNER_PROMO_FR
            Locale.EN -> CommonImageResource.HOME_TILE_BANNER_PROMO_EN
        }
        return HomeQuickLinkItemViewData(
            type = HomePromotionalContentType.BANNER_PROMOTION,
            title = title,
            imageResource = backgroundRef,
            navigation = getPromotionNavigationFlow(),
        )
    }

    /**
     * Re-evaluated on every identity or account-status emission, and the settings key is read at
     * that moment, so a newly tracked dialog changes the target only on the next emission. The
     * result is converted from a reactive stream to a Flow.
     */
    private fun getPromotionNavigationFlow(): Flow<QuickLinkNavigation> = safeCombine(
        loyaltyIdentityUseCase.loyaltyIdentity,
        loyaltyAccountStatusUseCase.accountStatus,
    ).map { (state, accountStatus) ->
        when {
            // When identity failed, is loading or has no value, the tile falls back to the plain
            // offers deep link instead of a dialog.
            state.isError() || state.isPending() || state.value() == null ->
                QuickLinkNavigation.DeepLink(url = RouteBuilder.offers())
            // A user who is not logged in always gets the LOGIN dialog, whatever the account
            // status is.
            state.value() == LoyaltyIdentityViewData.NotLoggedIn ->
                dialogNavigation(BannerPromotionDialogType.LOGIN)
            // Not linked, not verified or an unavailable account all lead to a card-linking
            // dialog, and the tracked state chooses which variant.
            state.value() == LoyaltyIdentityViewData.NotLinked ||
                state.value() is LoyaltyIdentityViewData.NotVerified ||
                accountStatus.isUnavailable ->
                dialogNavigation(getCardLinkingType())
            else ->
                if (isDialogOffersNeedToBeShown()) {
                    // Logged in and linked, with nothing tracked yet: the OFFERS dialog is shown
                    // first.
                    dialogNavigation(BannerPromotionDialogType.OFFERS)
                } else {
                    // Once any dialog has been tracked, later taps go straight to offers.
                    QuickLinkNavigation.DeepLink(url = RouteBuilder.offers())
                }
        }
    }.asFlow()

    private fun getHockeyPromotionViewData(): HomeQuickLinkItemViewData {
        val title = i18N.get(KWordTranslation.HOCKEY_PROMOTION_TITLE).uppercase()
        return HomeQuickLinkItemViewData(
            type = HomePromotionalContentType.HOCKEY_PROMOTION,
            title = title,
            imageResource = CommonImageResource.HOME_TILE_HOCKEY_PROMOTION,
            navigation = configurationRepository.configuration().map {
                // A null hockey URL is passed on as an empty string rather than dropping the
                // emission.
                QuickLinkNavigation.ExternalUrl(url = it.hockeyPromotionUrl ?: "")
            },
        )
    }

    /**
     * Every dialog type is wrapped in PromotionLoginDialog, and the type alone tells the screen
     * what to show.
     */
    private fun dialogNavigation(dialogType: BannerPromotionDialogType): QuickLinkNavigation =
        QuickLinkNavigation.PromotionLoginDialog(dialogType)

    private fun getCardLinkingType(): BannerPromotionDialogType =
        if (settings.getString(bannerPromotionDialogShown, "") == BannerPromotionDialogTileState.LOGIN.name) {
            BannerPromotionDialogType.CARD_LINKING
        } else {
            BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL
        }

    /**
     * A missing key reads as DEFAULT, so the OFFERS dialog is due. valueOf throws for a stored
     * string that is not a BannerPromotionDialogTileState name.
     */
    private fun isDialogOffersNeedToBeShown(): Boolean =
        BannerPromotionDialogTileState.valueOf(
            settings.getString(bannerPromotionDialogShown, BannerPromotionDialogTileState.DEFAULT.name),
        ) == BannerPromotionDialogTileState.DEFAULT

    companion object {
        /**
         * The one key shared by the tracking lambda and both readers; renaming it loses any state
         * stored under the old key.
         */
        const val bannerPromotionDialogShown = "bannerPromotion_dialogShown"
    }
}
