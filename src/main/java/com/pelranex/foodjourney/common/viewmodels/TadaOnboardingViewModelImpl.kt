/*
 * Drives the Tada onboarding card. It mirrors the host's login flag as a StateFlow and derives the
 * call-to-action label from it. The card is built from a back button, images, a logo, a
 * description and that button. When the action button is tapped it reads the current login value.
 * A logged-out user triggers login tracking and a LOGIN callback. A logged-in user is pushed to
 * the preference route, which reports FINISHED through the same callback. Each appearance records
 * a screen-view event.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.components.BackNavigationContent
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam

@Factory
class TadaOnboardingViewModelImpl(
    i18N: I18N,
    hostDataSource: HostDataSource,
    @InjectedParam callback: (action: TadaOnboardingActionType) -> Unit,
    @InjectedParam navigationManager: NavigationManager,
) : TadaOnboardingViewModel() {

    /**
     * This is collected eagerly in the view model scope and starts at false, so the user counts as
     * logged out until the host emits.
     */
    private val isLoggedInState: StateFlow<Boolean> = hostDataSource
        .isLoggedIn
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The initial value is the connect text, which matches the false starting login state; a later
     * true emission switches the label to the start text.
     */
    private val ctaText: StateFlow<String> = isLoggedInState
        .map { isLoggedIn ->
            if (isLoggedIn) {
                i18N.get(KWordTranslation.TADA_ONBOARDING_CTA_START)
            } else {
                i18N.get(KWordTranslation.TADA_ONBOARDING_CTA_CONNECT)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, i18N.get(KWordTranslation.TADA_ONBOARDING_CTA_CONNECT))

    /**
     * The card is built once, at construction, so the back label and brand name are fixed then;
     * only the action button's text follows login changes.
     */
    override val onboardingCard: MutableStateFlow<OnboardingCardContent> = MutableStateFlow(
        OnboardingCardContent(
            PilotButton(
                content = MutableStateFlow(
                    BackNavigationContent(
                        PilotLocalImageContent(
                            FoodJourneyImageResource.BACK_ICON,
                        ),
                        i18N.t(KWordTranslation.FJ_BACK, "app" to hostDataSource.brandName),
                    )
                ),
                action = {
                    navigationManager.pop()
                },
            ),
            PilotLocalImageContent(FoodJourneyImageResource.ONBOARDING_TOP_IMAGE),
            TadaLogoComponent(true),
            PilotLocalImageContent(
                FoodJourneyImageResource.ONBOARDING_MAIN_IMAGE,
            ),
            i18N.get(KWordTranslation.TADA_ONBOARDING_DESCRIPTION),
            PilotButton(
                content = ctaText,
                action = {
                    if (!isLoggedInState.value) {
                        FJAnalyticsService.trackEvent(
                            FJAnalytics.startLogin("Tada"),
                        )
                        callback(TadaOnboardingActionType.LOGIN)
                    } else {
                        // Only this route's completion lambda reports FINISHED, so onboarding ends
                        // when the preference screen invokes it.
                        navigationManager.push(NavigationRoute.OnboardingPreference {
                            callback(TadaOnboardingActionType.FINISHED)
                        })
                    }
                },
            ),
        )
    )

    override fun onAppear(coroutineScope: CoroutineScope) {
        // The superclass hook runs first, and then each call tracks a screen view.
        super.onAppear(coroutineScope)
        FJAnalyticsService.trackEvent(FJAnalytics.screenView("onboarding_login"))
    }
}
