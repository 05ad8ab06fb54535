/*
 * Declares the state that a my-recipes screen implementation must expose. Parts that stay fixed,
 * such as the back button, the logo and the segmented control, are plain values. The selected tab,
 * the list content and the bottom buttons are state flows that observers collect as they change.
 * The translator is passed up to the banner base class.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent
import com.pelranex.foodjourney.common.viewmodels.custom.BannerPilotViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class MyRecipesViewModel(i18N: I18N) : BannerPilotViewModel(i18N) {
    abstract val backButton: PilotButton<PilotLocalImageContent>

    abstract val selectedTab: StateFlow<MyRecipesSegmentedControl.Tab>

    abstract val tadaLogo: TadaLogoComponent

    abstract val segmentedControl: MyRecipesSegmentedControl

    abstract val myRecipesContent: StateFlow<MyRecipesRecipeList>

    abstract val bottomButtons: StateFlow<List<StyledButton<String>>>

    companion object {
        // Wraps the navigation manager in a Koin parameters holder so it can be supplied when an
        // implementation is created through the dependency container.
        fun parameters(navigationManager: NavigationManager): ParametersHolder {
            return parametersOf(navigationManager)
        }
    }
}
