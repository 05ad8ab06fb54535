/*
 * Defines the onboarding view model contract: subclasses expose the current card as a StateFlow,
 * and the companion builds Koin parameters from a navigation manager and an outcome callback.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.lifecycle.PilotAppearanceLifecycleViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class TadaOnboardingViewModel : PilotAppearanceLifecycleViewModel() {
    abstract val onboardingCard: StateFlow<OnboardingCardContent>

    companion object {
        // parametersOf keeps values in the order given, so callback sits at index 0 and
        // navigationManager at index 1, the reverse of this function's argument order.
        fun parameters(navigationManager: NavigationManager, callback: (TadaOnboardingActionType) -> Unit): ParametersHolder = parametersOf(
            callback,
            navigationManager
        )
    }
}
