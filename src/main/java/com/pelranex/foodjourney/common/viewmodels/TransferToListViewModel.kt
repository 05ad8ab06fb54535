/*
 * Declares the state that a transfer screen binds to: a navigation manager, the select-all,
 * confirm and cancel buttons, and a StateFlow of screen content. The companion builds the Koin
 * parameters needed to create the injected implementation for a route.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.PilotButton
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.components.LoadableContent
import com.pelranex.foodjourney.common.viewmodels.custom.BannerPilotViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class TransferToListViewModel(i18N: I18N) : BannerPilotViewModel(i18N) {
    abstract val navigationManager: NavigationManager
    abstract val selectAllButton: PilotButton<SelectAllContent>
    abstract val content: StateFlow<TransferToListContent>
    abstract val confirmButton: PilotButton<LoadableContent>
    abstract val cancelButton: PilotButton<String>

    companion object {
        // Passes the route's navigation data and then the manager. This matches the order of the
        // implementation's two @InjectedParam constructor arguments.
        fun parameters(route: NavigationRoute.TransferToList, navigationManager: NavigationManager): ParametersHolder =
            parametersOf(route.navigationData, navigationManager)
    }
}
