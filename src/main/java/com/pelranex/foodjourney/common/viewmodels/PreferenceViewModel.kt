/*
 * Base view model for preference screens, adding a preference state flow and a navigation manager
 * that subclasses must supply. Its companion builds Koin parameter holders from a manager, a view
 * type and a route's callback.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.custom.BannerPilotViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class PreferenceViewModel(
  i18n: I18N,
) : BannerPilotViewModel(i18n) {
  abstract val preference: StateFlow<PreferenceContent>
  abstract val navigationManager: NavigationManager

  companion object {
    /**
     * Both builders pack values in the order manager, type, callback and differ only in route
     * type, so index-based reads must follow that order.
     */
    fun parameters(
      navigationManager: NavigationManager,
      type: PreferenceViewType,
      route: NavigationRoute.Preference,
    ): ParametersHolder = parametersOf(navigationManager, type, route.callback)

    fun onboardingParameters(
      navigationManager: NavigationManager,
      type: PreferenceViewType,
      route: NavigationRoute.OnboardingPreference,
    ): ParametersHolder = parametersOf(navigationManager, type, route.callback)
  }
}
