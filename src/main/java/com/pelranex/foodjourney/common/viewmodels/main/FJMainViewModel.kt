/*
 * Sets out what the main screen model exposes to its UI: a navigation manager, a login state and
 * the onboarding and recipe-list child models.
 */
package com.pelranex.foodjourney.common.viewmodels.main

import com.dralanor.pilot.viewmodel.PilotViewModel
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class FJMainViewModel : PilotViewModel() {
    abstract val navigationManager: NavigationManager
    /**
     * Nullable so the state can be unknown; the implementation starts it at null until the first
     * value arrives.
     */
    abstract val isLoggedIn: StateFlow<Boolean?>
    abstract val onboardingViewModel: TadaOnboardingViewModel
    abstract val recipeListViewModel: RecipeListViewModel
}
