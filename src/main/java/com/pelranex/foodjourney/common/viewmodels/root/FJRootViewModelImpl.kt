/*
 * Builds the root view model by turning connectivity changes into a network banner and getting the
 * main view model from Koin. A connected value maps to no banner. A disconnected value maps to a
 * banner with a translated title, a translated message and the no-internet icon.
 */
package com.pelranex.foodjourney.common.viewmodels.root

import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.kword.I18N
import com.plusmobileapps.konnectivity.Konnectivity
import com.pelranex.foodjourney.common.configuration.FJKoinComponent
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.annotation.Factory
import org.koin.core.component.get

@Factory
class FJRootViewModelImpl(
    i18N: I18N,
) : FJRootViewModel(),
    FJKoinComponent {
    private val konnectivity = Konnectivity()

    /**
     * Shared lazily in the view model scope, so connectivity is not collected until the first
     * subscriber arrives, and it reads None until then.
     */
    override val networkState: StateFlow<NetworkBanner> = konnectivity.isConnectedState.map { connected ->
        if (connected) {
            NetworkBanner.None
        } else {
            NetworkBanner.Content(
                title = i18N.get(KWordTranslation.BANNER_NO_INTERNET_TITLE),
                message = i18N.get(KWordTranslation.BANNER_NO_INTERNET_MESSAGE),
                icon = PilotLocalImageContent(FoodJourneyImageResource.NO_INTERNET_ICON)
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, NetworkBanner.None)

    /**
     * Resolved from Koin when this instance is constructed.
     */
    override val mainViewModel: FJMainViewModel = get()
}
