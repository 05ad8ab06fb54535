/*
 * Turns the stream of all flyers into rows for the all-flyers screen, mapping each data state to
 * flyer cards, a single loading card, or a single no-flyer message. Flyer cards carry a tap action
 * that records a view_flyer analytics event and then asks the navigation delegate, fetched at tap
 * time, to open the flyer's details. Localized texts from i18n fill both the top bar title and the
 * message.
 */
package com.pelranex.common.flyer.viewmodel.all

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.flyer.usecase.FlyerViewData
import com.pelranex.common.flyer.viewmodel.FlyerDetailsNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory

/**
 * The top bar title is the localized ALL_FLYERS_TITLE upper-cased before it reaches the base
 * screen.
 */
@Factory
class AllFlyersViewModelImpl(
    flyerUseCase: FlyerUseCase,
    topBarUseCase: TopBarUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val i18n: I18N,
    private val navigationDelegateProvider: () -> AllFlyersNavigationDelegate?,
    cancellableManager: CancellableManager
) : BaseScreenViewModelImpl(topBarUseCase.getTopBar(i18n[KWordTranslation.ALL_FLYERS_TITLE].uppercase()), navigationDelegateProvider, cancellableManager), AllFlyersViewModel {

    /**
     * Every emission replaces the whole row list, so the loading card and the message never sit
     * beside real flyers.
     */
    override val content: VMDListViewModel<AllFlyerContent> = list(
        flyerUseCase.getAllFlyers()
            .map { state ->
                when (state) {
                    is DataState.Data -> if (state.value.isNotEmpty()) {
                        // One card per flyer, in the order the use case delivers them.
                        state.value.map { buildFlyer(it) }
                    } else {
                        // An empty result and an error both produce the same single message row,
                        // so the screen cannot tell them apart.
                        listOf(buildEmpty())
                    }
                    is DataState.Pending -> listOf(buildLoading())
                    is DataState.Error -> listOf(buildEmpty())
                }
            }
    )

    /**
     * Null display name or validity become empty strings; for example flyer id 42 gives identifier
     * "Flyer-42". On tap, the event is tracked even when no delegate is attached, and navigation
     * falls back to an empty URL and id 0 when those fields are null.
     */
    private fun buildFlyer(viewData: FlyerViewData.RegularFlyer) =
        AllFlyerContent.Flyer(
            identifier = "Flyer-${viewData.flyerId}",
            isLoading = false,
            displayName = viewData.externalDisplayName ?: "",
            validity = viewData.validity ?: "",
            image = VMDImageDescriptor.Remote(viewData.image),
            actionBlock = {
                analyticsUseCase.track("view_flyer", null, null, null, viewData.flyerId.toString(), viewData.externalDisplayName)
                navigationDelegateProvider()?.navigateToFlyerDetails(
                    FlyerDetailsNavigationData(
                        viewData.sfmlUrl ?: "",
                        viewData.flyerId ?: 0,
                        viewData.fenrolorPublication,
                        viewData.timezone
                    )
                )
            }
        )

    /**
     * Whitespace strings stand in for text while loading, and the no-op action keeps taps on the
     * placeholder inert.
     */
    private fun buildLoading() = AllFlyerContent.Flyer(
        identifier = "loading-flyer",
        isLoading = true,
        displayName = "                ",
        validity = "           ",
        image = VMDImageDescriptor.Local(CommonImageResource.NO_FLYER),
        actionBlock = {}
    )

    /**
     * Uses the fixed identifier "error" for both the empty and the failure case.
     */
    private fun buildEmpty() = AllFlyerContent.Message(
        identifier = "error",
        title = i18n[KWordTranslation.NO_FLYER_AVAILABLE_TITLE],
        subtitle = i18n[KWordTranslation.NO_FLYER_AVAILABLE_SUBTITLE],
        image = VMDImageDescriptor.Local(CommonImageResource.NO_FLYER)
    )
}
