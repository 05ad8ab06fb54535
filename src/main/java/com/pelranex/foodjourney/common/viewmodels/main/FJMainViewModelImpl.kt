/*
 * Koin-created main view model that derives the login state from the use case and builds both
 * child view models on one shared navigation manager. Property initializers run top to bottom, so
 * navigationManager must stay declared before the two child view models that receive it.
 */
package com.pelranex.foodjourney.common.viewmodels.main

import com.dralanor.pilot.viewmodel.viewModelScope
import com.pelranex.foodjourney.common.configuration.FJKoinComponent
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.extensions.eagerlyStateIn
import com.pelranex.foodjourney.common.usecase.MainUseCase
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingActionType
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import org.koin.core.component.get

@Factory
class FJMainViewModelImpl(
    mainUseCase: MainUseCase,
    hostCallback: HostCallback,
    hostDataSource: HostDataSource,
) : FJMainViewModel(), FJKoinComponent {

    /**
     * Tied to viewModelScope, so its work ends when this view model is cleared.
     */
    override val navigationManager = NavigationManager(viewModelScope)

    /**
     * The login flag is the negation of "show onboarding", so true from showOnboarding becomes
     * false here. It is collected eagerly and stays null until the first emission.
     */
    override val isLoggedIn: StateFlow<Boolean?> = mainUseCase.showOnboarding(hostDataSource.isLoggedIn)
        .map { !it }
        .eagerlyStateIn(viewModelScope, null)

    /**
     * The action handler sends LOGIN to the host's login callback and records the onboarding as
     * shown on FINISHED. Every other action type is ignored.
     */
    override val onboardingViewModel: TadaOnboardingViewModel = get {
        TadaOnboardingViewModel.parameters(navigationManager) {
            when (it) {
                TadaOnboardingActionType.LOGIN -> hostCallback.onLogin()
                TadaOnboardingActionType.FINISHED -> {
                    mainUseCase.setOnboardingShown()
                }
                else -> Unit
            }
        }
    }
    /**
     * Receives the same navigationManager instance as onboarding, so both child models use one
     * navigation stack.
     */
    override val recipeListViewModel = get<RecipeListViewModel>{ RecipeListViewModel.parameters(navigationManager) }
}
