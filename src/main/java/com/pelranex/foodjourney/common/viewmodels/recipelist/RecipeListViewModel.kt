/*
 * Abstract view model contract for a recipe list screen, passing its I18N up to
 * BannerPilotViewModel. Subclasses supply a back button and a logo, plus two StateFlows holding
 * the current my-recipes widget and list content for observers to collect.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.PilotButton
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.MyRecipesWidget
import com.pelranex.foodjourney.common.viewmodels.components.BackNavigationContent
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.custom.BannerPilotViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class RecipeListViewModel(
    i18N: I18N
) : BannerPilotViewModel(i18N) {

    companion object {
        /**
         * Wraps the NavigationManager in a Koin ParametersHolder, passed as injection parameters
         * when resolving a view model.
         */
        fun parameters(
            navigationManager: NavigationManager
        ): ParametersHolder = parametersOf(navigationManager)
    }

    abstract val backButton: PilotButton<BackNavigationContent>
    abstract val tadaLogo: TadaLogoComponent
    abstract val myRecipesWidget: StateFlow<MyRecipesWidget>
    abstract val recipeContent: StateFlow<RecipeListContent>
}
