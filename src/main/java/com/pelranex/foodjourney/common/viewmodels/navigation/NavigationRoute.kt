/*
 * Models each navigation destination as a subtype of one sealed class, so a route carries the
 * arguments its screen needs and hands a fixed enum name to the library's route base. The
 * argument-free destination is an object; the others are data classes that compare by their
 * fields.
 */
package com.pelranex.foodjourney.common.viewmodels.navigation

import com.dralanor.pilot.navigation.EnumPilotNavigationRoute
import com.pelranex.foodjourney.common.models.RecipePreferences
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.TransferNavigationData
import com.pelranex.foodjourney.common.viewmodels.product.ProductNavigationData

sealed class NavigationRoute(routeName: NavigationRouteName) : EnumPilotNavigationRoute(routeName) {
    /**
     * A single shared instance, since this route takes no arguments.
     */
    data object MyRecipes : NavigationRoute(NavigationRouteName.MY_RECIPES)

    /**
     * Equality includes the callback, so two routes built with different lambda instances are not
     * equal.
     */
    data class OnboardingPreference(
        val callback: (RecipePreferences) -> Unit
    ) : NavigationRoute(NavigationRouteName.ONBOARDING_PREFERENCE)

    data class Preference(
        val callback: (RecipePreferences) -> Unit
    ) : NavigationRoute(NavigationRouteName.PREFERENCE)

    data class ProductDetails(
        val product: ProductNavigationData,
        val fromPage: RecipePage
    ) : NavigationRoute(NavigationRouteName.PRODUCT_DETAILS)

    data class RecipeDetails(
        val recipe: RecipeListViewData,
        val fromPage: RecipePage,
        val flyerViewData: FlyerViewData
    ) : NavigationRoute(NavigationRouteName.RECIPE_DETAILS)

    data class TransferToList(
        val navigationData: TransferNavigationData
    ) : NavigationRoute(NavigationRouteName.TRANSFER_TO_LIST)

    data class WeeklyMenuSelector(
        val fromPage: RecipePage
    ) : NavigationRoute(NavigationRouteName.WEEKLY_MENU_SELECTOR)
}
