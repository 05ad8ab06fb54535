/*
 * Builds the app-wide root state that screens observe: a deduplicated app state flow, a status
 * banner publisher, a flag for showing the loyalty card on rotation, and a logout routine. The
 * banner stream reacts to app state first and, only once the app is Ready, to the server status
 * and connectivity sources. Banner text for the authentication case and the logout routine both
 * read the current Gigya user from the same repository. The loyalty flag is fixed at construction
 * to either a combined live stream or a constant, depending on device support.
 */
package com.pelranex.common.root.usecase

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.authentication.OvertureAccessToken
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bootstrap.AppState
import com.pelranex.common.bootstrap.AppStateUseCase
import com.pelranex.common.bootstrap.ConnectivityStateRepository
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.diagnostic.OvertureServerStatusRepository
import com.pelranex.common.diagnostic.OvertureStatus
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.isUnavailable
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.settings.usecase.SettingsUseCase
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Koin's Factory annotation makes the container build a new instance each time this use case is
 * requested.
 */
@Factory
class RootUseCaseImpl(
    appStateUseCase: AppStateUseCase,
    connectivityStateRepository: ConnectivityStateRepository,
    deviceServiceBridge: DeviceServiceBridge,
    loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    loyaltyAccountStatusUseCase: LoyaltyAccountStatusUseCase,
    settingsUseCase: SettingsUseCase,
    private val gigyaRepository: GigyaRepository,
    private val i18n: I18N,
    overtureServerStatusRepository: OvertureServerStatusRepository,
    private val accessTokenRepository: OvertureAccessTokenRepository,
    private val shoppingListRepository: ShoppingListRepository
) : RootUseCase {
    override val appState: Flow<AppState> = appStateUseCase.getAppState().distinctUntilChanged()

    /**
     * The 250 ms debounce collapses quick app state changes into the last one, and switchMap drops
     * the previous inner banner stream whenever a new state arrives.
     */
    override val rootBanner: Publisher<RootBannerViewData> = appStateUseCase.getAppState().distinctUntilChanged()
        .asPublisher()
        .debounce(250.milliseconds)
        .switchMap { appState ->
            if (appState is AppState.Ready) {
                // Pairs the latest server status with the latest connectivity state;
                // distinctUntilChanged stops the banner from being rebuilt for a repeated pair.
                safeCombine(
                    overtureServerStatusRepository.getOvertureStatus().asPublisher(),
                    connectivityStateRepository.connectivityState
                ).distinctUntilChanged().map { (overtureStatus, connectivityState) ->
                    when (connectivityState) {
                        // Being offline outranks any server status, so SERVER_DOWN together with
                        // NONE still shows the no-internet banner.
                        ConnectivityState.NONE -> RootBannerViewData.Value(
                            icon = CommonImageResource.BANNER_OFFLINE_ICON,
                            message = KWordTranslation.BANNER_OFFLINE_MESSAGE,
                            explanation = KWordTranslation.BANNER_OFFLINE_EXPLANATION,
                            bannerType = BannerType.NO_INTERNET
                        )
                        else -> overtureStatus.toRootBanner()
                    }
                }
            } else {
                // Any state other than Ready hides the banner, whatever the server or network
                // report.
                just(RootBannerViewData.None)
            }
        }

    /**
     * Assigned exactly once in init, so it stays either a live stream or a constant for this
     * instance's lifetime.
     */
    override val isLoyaltyCardRotationAvailable: Publisher<Boolean>

    init {
        // Emits true only when the identity is a Value, the rotation setting is on and the account
        // status is not unavailable; any one failing gives false.
        isLoyaltyCardRotationAvailable = if (deviceServiceBridge.isLoyaltyCardAvailableOnRotation()) {
            safeCombine(
                loyaltyIdentityUseCase.loyaltyIdentity,
                loyaltyAccountStatusUseCase.accountStatus,
                settingsUseCase.showLoyaltyCardOnRotation.distinctUntilChanged()
            ).map { (loyaltyIdentityViewData, accountStatus, showLoyaltyCardOnRotation) ->
                loyaltyIdentityViewData.value is LoyaltyIdentityViewData.Value && showLoyaltyCardOnRotation && !accountStatus.isUnavailable
            }
        } else {
            // Without device support the loyalty and settings sources are never subscribed.
            just(false)
        }
    }

    /**
     * Returns whether a Gigya user was logged in before the call, not whether logout succeeded.
     */
    override suspend fun logout(): Boolean {
        val wasUserLoggedIn = gigyaRepository.user().value is CommonGigyaUser.Value
        if (!wasUserLoggedIn) {
            // no Gigya user logged in: reset the access token and return right away
            accessTokenRepository.setAccessToken(OvertureAccessToken.NotSet)
            return wasUserLoggedIn
        }
        // The list stream is built once here so the snapshot below and the wait after logout pass
        // through the same filterNotPending step.
        val shoppingLists = shoppingListRepository.shoppingLists.asFlow().filterNotPending()
        // Captures the list instance that exists before logout; it is the reference the wait below
        // compares against.
        val previousLists = shoppingLists.first().value
        gigyaRepository.logout(true)

        // wait until the shopping lists differ from the ones loaded before logout
        if (previousLists != null && previousLists.isNotEmpty()) {
            // Uses reference inequality, so any newly emitted list instance ends the wait, even
            // one with equal contents; with no previous lists or an empty one, the method returns
            // right after the Gigya logout.
            shoppingLists.filter { it.value !== previousLists }.first()
        }
        return wasUserLoggedIn
    }

    /**
     * Maps each server status to a banner, and GOOD hides it.
     */
    private fun OvertureStatus.toRootBanner(): RootBannerViewData {
        return when (this) {
            OvertureStatus.GOOD -> {
                RootBannerViewData.None
            }
            // Both failure kinds share the same communication error banner and type.
            OvertureStatus.UNKNOWN_PROBLEM,
            OvertureStatus.SERVER_DOWN,
            -> {
                RootBannerViewData.Value(
                    icon = CommonImageResource.BANNER_COMMUNICATION_ERROR_ICON,
                    message = KWordTranslation.BANNER_COMMUNICATION_ERROR_MESSAGE,
                    explanation = KWordTranslation.BANNER_COMMUNICATION_ERROR_EXPLANATION,
                    bannerType = BannerType.COMMUNICATION_ERROR
                )
            }
            // This banner carries a tappable button text instead of an explanation.
            OvertureStatus.NEED_LOGOUT_LOGIN -> {
                RootBannerViewData.Value(
                    icon = CommonImageResource.BANNER_AUTHENTICATION_ERROR_ICON,
                    message = KWordTranslation.BANNER_AUTHENTICATION_ERROR_MESSAGE,
                    buttonText = getBannerAuthErrorText(),
                    bannerType = BannerType.AUTHENTICATION_ERROR
                )
            }
            // Reuses the communication error icon but has its own message, explanation and banner
            // type.
            OvertureStatus.OUTSIDE_OF_CANADA -> RootBannerViewData.Value(
                icon = CommonImageResource.BANNER_COMMUNICATION_ERROR_ICON,
                message = KWordTranslation.BANNER_OUTSIDE_OF_CANADA_MESSAGE,
                explanation = KWordTranslation.BANNER_OUTSIDE_OF_CANADA_EXPLANATION,
                bannerType = BannerType.OUTSIDE_OF_CANADA
            )
        }
    }

    /**
     * Uses the relog keys when a Gigya user is present and the refresh keys otherwise, then
     * underlines the link phrase inside the explanation.
     */
    private fun getBannerAuthErrorText(): AttributedTextContent {
        var refreshErrorLink = KWordTranslation.BANNER_AUTHENTICATION_REFRESH_ERROR_LINK
        var refreshErrorText = KWordTranslation.BANNER_AUTHENTICATION_REFRESH_ERROR_EXPLANATION
        val gigyaUserValue = gigyaRepository.user().value
        if (gigyaUserValue is CommonGigyaUser.Value) {
            refreshErrorLink = KWordTranslation.BANNER_AUTHENTICATION_RELOG_ERROR_LINK
            refreshErrorText = KWordTranslation.BANNER_AUTHENTICATION_RELOG_ERROR_EXPLANATION
        }
        val attributes = mutableListOf<TextAttribute>()
        // When rangeOf returns null, no attribute is added and the text is shown without an
        // underline.
        i18n[refreshErrorText].rangeOf(i18n[refreshErrorLink])?.let { range ->
            attributes.add(
                TextAttribute(
                    range = range,
                    type = listOf(TextAttributeType.UNDERLINE)
                )
            )
        }
        // The text is the same translated explanation the range was measured in, so the underline
        // offsets line up with it.
        return AttributedTextContent(
            text = i18n.get(refreshErrorText),
            attributes = attributes
        )
    }
}
