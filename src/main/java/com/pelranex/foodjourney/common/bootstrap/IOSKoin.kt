/*
 * Lets a caller obtain screen view models from the Koin container by calling plain functions,
 * through the get() that FJKoinComponent makes available. root and main resolve with no arguments.
 * The other functions take a navigation route and/or a NavigationManager. They pass these to Koin
 * through a parameters lambda built by the view model's own companion factory, so the caller never
 * touches Koin's API.
 */
package com.pelranex.foodjourney.common.bootstrap

import com.pelranex.foodjourney.common.configuration.FJKoinComponent
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModel
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewType
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModel
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModel
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModel
import com.pelranex.foodjourney.common.viewmodels.root.FJRootViewModel

import org.koin.core.component.get

/**
 * Holds no state, so any instance resolves from the same container.
 */
class IOSKoin: FJKoinComponent {
    /**
     * No parameters are supplied, so this view model must be fully buildable from the container's
     * own definitions.
     */
    fun root(): FJRootViewModel = get()

    fun main(): FJMainViewModel = get()

    /**
     * Koin runs the parameters lambda at resolution. The argument order here, manager then route,
     * must match the order in which the definition reads them.
     */
    fun weeklyMenuSelector(
        route: NavigationRoute.WeeklyMenuSelector,
        navigationManager: NavigationManager,
    ): WeeklyMenuSelectorViewModel =
        get(
            parameters = {
                WeeklyMenuSelectorViewModel.parameters(
                    navigationManager,
                    route,
                )
            },
        )

    /**
     * Uses the separate onboardingParameters factory with the ONBOARDING type, whereas preference
     * below uses parameters with SHEET.
     */
    fun onboardingPreference(
        route: NavigationRoute.OnboardingPreference,
        navigationManager: NavigationManager,
    ): PreferenceViewModel =
        get(
            parameters = {
                PreferenceViewModel.onboardingParameters(
                    navigationManager,
                    PreferenceViewType.ONBOARDING,
                    route,
                )
            },
        )

    fun preference(
        route: NavigationRoute.Preference,
        navigationManager: NavigationManager,
    ): PreferenceViewModel =
        get(
            parameters = {
                PreferenceViewModel.parameters(
                    navigationManager,
                    PreferenceViewType.SHEET,
                    route,
                )
            },
        )

    /**
     * Needs no route, only the manager.
     */
    fun myRecipes(
        navigationManager: NavigationManager,
    ): MyRecipesViewModel =
        get(
            parameters = {
                MyRecipesViewModel.parameters(
                    navigationManager,
                )
            },
        )

    /**
     * Route comes before manager here, the reverse of weeklyMenuSelector.
     */
    fun recipeDetails(
        route: NavigationRoute.RecipeDetails,
        navigationManager: NavigationManager,
    ): RecipeDetailsViewModel =
        get(
            parameters = {
                RecipeDetailsViewModel.parameters(
                    route,
                    navigationManager,
                )
            },
        )

    /**
     * Only the route is passed; this view model receives no NavigationManager.
     */
    fun productDetails(
        route: NavigationRoute.ProductDetails,
    ): ProductDetailsViewModel =
        get(
            parameters = {
                ProductDetailsViewModel.parameters(
                    route,
                )
            },
        )

    /**
     * Route first, then manager, the same order as recipeDetails.
     */
    fun transferToList(
        route: NavigationRoute.TransferToList,
        navigationManager: NavigationManager,
    ): TransferToListViewModel =
        get(
            parameters = {
                TransferToListViewModel.parameters(
                    route,
                    navigationManager,
                )
            },
        )
}
