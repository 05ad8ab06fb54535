/*
 * Shows the screen that belongs to one navigation route name, building that screen's view model
 * through Koin from the navigation manager and the current back stack entry. Each instance is
 * fixed to one route name. When it is invoked with a back stack entry, it picks a branch by that
 * name and uses findRoute to get the typed route for the entry. It then casts that route and
 * passes it, usually with the manager, to the view model's parameter factory. Route names without
 * a branch render nothing.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dralanor.pilot.navigation.compose.findRoute
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModel
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewType
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModel
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRouteName
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * routeName is fixed for the instance's lifetime, so every call to invoke renders the same kind of
 * screen, only for a different back stack entry.
 */
class NavHostContent(val routeName: NavigationRouteName,
                     val navigationManager: NavigationManager) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        when (routeName) {
            NavigationRouteName.ONBOARDING_PREFERENCE -> {
                // The route found for the entry must be of the subtype named in the cast.
                // Otherwise the `as` cast throws ClassCastException when Koin evaluates the
                // parameters lambda.
                val viewModel = koinViewModel<PreferenceViewModel>(
                    parameters = {
                        PreferenceViewModel.onboardingParameters(
                            navigationManager,
                            PreferenceViewType.ONBOARDING,
                            navigationManager.findRoute(backStackEntry) as NavigationRoute.OnboardingPreference,
                        )
                    },
                )
                // The same PreferenceView serves this branch and the PREFERENCE branch. Only the
                // view model setup differs: this one uses onboardingParameters with ONBOARDING,
                // and the other uses parameters with SHEET.
                PreferenceView(viewModel)
            }
            NavigationRouteName.MY_RECIPES -> {
                // This is the only branch that reads no route from the back stack entry, so this
                // screen gets nothing but the navigation manager.
                val viewModel = koinViewModel<MyRecipesViewModel>(
                    parameters = {
                        MyRecipesViewModel.parameters(navigationManager)
                    },
                )
                MyRecipesView(viewModel)
            }
            NavigationRouteName.WEEKLY_MENU_SELECTOR -> {
                val viewModel = koinViewModel<WeeklyMenuSelectorViewModel>(
                    parameters = {
                        WeeklyMenuSelectorViewModel.parameters(
                            navigationManager,
                            navigationManager.findRoute(backStackEntry) as NavigationRoute.WeeklyMenuSelector,
                        )
                    },
                )
                WeeklyMenuSelectorView(viewModel)
            }
            NavigationRouteName.RECIPE_DETAILS -> {
                // RecipeDetails and TransferToList take the route first and the manager second,
                // which is the reverse of the preference and weekly menu factories.
                val viewModel = koinViewModel<RecipeDetailsViewModel>(
                    parameters = {
                        RecipeDetailsViewModel.parameters(
                            navigationManager.findRoute(backStackEntry) as NavigationRoute.RecipeDetails,
                            navigationManager,
                        )
                    },
                )
                RecipeDetailsView(viewModel)
            }
            NavigationRouteName.PRODUCT_DETAILS -> {
                // ProductDetailsViewModel receives only its route and no navigation manager.
                val viewModel = koinViewModel<ProductDetailsViewModel>(
                    parameters = {
                        ProductDetailsViewModel.parameters(
                            navigationManager.findRoute(backStackEntry) as NavigationRoute.ProductDetails,
                        )
                    },
                )
                ProductDetailsView(viewModel)
            }
            NavigationRouteName.TRANSFER_TO_LIST -> {
                val viewModel = koinViewModel<TransferToListViewModel>(
                    parameters = {
                        TransferToListViewModel.parameters(
                            navigationManager.findRoute(backStackEntry) as NavigationRoute.TransferToList,
                            navigationManager,
                        )
                    },
                )
                TransferToListView(viewModel)
            }
            NavigationRouteName.PREFERENCE -> {
                // This branch has the same shape as ONBOARDING_PREFERENCE, but it must cast to
                // NavigationRoute.Preference instead of OnboardingPreference.
                val viewModel = koinViewModel<PreferenceViewModel>(
                    parameters = {
                        PreferenceViewModel.parameters(
                            navigationManager,
                            PreferenceViewType.SHEET,
                            navigationManager.findRoute(backStackEntry) as NavigationRoute.Preference,
                        )
                    },
                )
                PreferenceView(viewModel)
            }
            else -> {}
        }
    }
}
