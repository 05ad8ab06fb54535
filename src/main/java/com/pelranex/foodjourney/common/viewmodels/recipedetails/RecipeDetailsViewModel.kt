/*
 * Base for a recipe details screen model that exposes its screen content as a StateFlow, which
 * always holds a current value. Its companion turns a navigation route into the Koin parameters
 * used to build an implementation.
 */
package com.pelranex.foodjourney.common.viewmodels.recipedetails

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.custom.BannerPilotViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class RecipeDetailsViewModel(i18N: I18N) : BannerPilotViewModel(i18N) {
    abstract val content: StateFlow<RecipeDetailsContent>

    companion object {
        // parametersOf keeps values in the order given, so the receiving definition must read
        // recipe, fromPage, flyerViewData and navigationManager in this same order.
        fun parameters(
            route: NavigationRoute.RecipeDetails,
            navigationManager: NavigationManager
        ): ParametersHolder = parametersOf(
            route.recipe,
            route.fromPage,
            route.flyerViewData,
            navigationManager
        )
    }
}
