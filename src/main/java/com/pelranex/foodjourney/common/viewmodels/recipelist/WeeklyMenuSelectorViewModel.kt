/*
 * Declares the weekly menu selector view model contract, where subclasses expose selector content
 * as a StateFlow.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.lifecycle.PilotAppearanceLifecycleViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class WeeklyMenuSelectorViewModel : PilotAppearanceLifecycleViewModel() {
    abstract val content: StateFlow<WeeklyMenuSelectorContent>

    companion object {
        // Passes the navigation manager and the route's fromPage to Koin in that order; fromPage
        // is null when no route is given.
        fun parameters(
            navigationManager: NavigationManager,
            route: NavigationRoute.WeeklyMenuSelector?,
        ): ParametersHolder = parametersOf(
            navigationManager,
            route?.fromPage
        )
    }
}
