/*
 * Drives the meal planner home screen: it builds the view model, feeds it the use case's content
 * stream and turns routes and cell taps into navigation-delegate calls. Refresh requests from the
 * view model go back to the use case. Tapping a cell reads the login state once, then either opens
 * the recipe list or shows a login dialog that carries the target route for after sign-in. Two
 * settings flags remember whether the header was already seen and whether onboarding was already
 * shown.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.datasources.extensions.value
import com.russhwolf.settings.Settings
import com.pelranex.common.Constants
import com.pelranex.common.analytics.Screen
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.helper.Routes
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.user.UserStatusUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.dialog.LoginDialogNavigationData
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

import org.koin.core.annotation.Factory

@Factory
class MealPlannerHomeViewModelController(
    private val i18N: I18N,
    private val mealPlannerHomeUseCase: MealPlannerHomeUseCase,
    private val settings: Settings,
    analyticsUseCase: AnalyticsUseCase,
    private val userStatusUseCase: UserStatusUseCase
) : BaseViewModelController<MealPlannerHomeViewModel, MealPlannerHomeNavigationDelegate>(
    screen = Screen.MealPlannerHome,
    analyticsUseCase = analyticsUseCase
) {
    /**
     * Shares the controller's cancellableManager with the login-state subscriptions in cellAction;
     * onRefresh forwards the view model's refresh to the use case.
     */
    override val viewModel: MealPlannerHomeViewModelImpl =
        MealPlannerHomeViewModelImpl(
            i18N = i18N,
            cancellableManager = cancellableManager,
            onRefresh = this::onRefresh
        )

    init {
        // Only emissions where hasData() is true and value() is non-null reach the view model. The
        // header flag is read once here, before onAppearFirst sets it, so the header stays visible
        // for the whole first visit and is hidden for controllers created later.
        viewModel.bindContent(
            mealPlannerHomeUseCase.mealPlannerHomeContent().filter { it.hasData() }.filterNotNull { it.value() },
            settings.getBoolean(Constants.MEAL_PLANNER_HOME_HEADER_HIDDEN, false),
            this::cellAction
        )
    }

    private suspend fun onRefresh() {
        mealPlannerHomeUseCase.refresh()
    }

    override fun onAppearFirst() {
        super.onAppearFirst()
        // Written after the read in init, so it only affects controllers created afterwards.
        settings.putBoolean(Constants.MEAL_PLANNER_HOME_HEADER_HIDDEN, true)
    }

    override fun update(route: String) {
        super.update(route)

        // Segments are checked in this order and only the first match navigates, so a route
        // containing both carousel and recipe_details opens the carousel. A route matching none of
        // them does nothing beyond super.update.
        if (Routes.containsSegment("carousel", route)) {
            navigationDelegate?.navigateToMealPlannerCarousel(MealPlannerHomeNavigationData(route))
        } else if (Routes.containsSegment("recipe_details", route)) {
            analyticsUseCase.track(
                "tada_recipe_opened",
                screenName = "MealPlannerHome",
                itemName = "MealPlannerHome"
            )
            navigationDelegate?.navigateToMealPlannerRecipeDetails(MealPlannerHomeNavigationData(route))
        } else if (Routes.containsSegment("recipe_list", route) || Routes.containsSegment("favourite_recipes", route)) {
            navigateToMealRecipeList(route)
        }
    }

    private fun cellAction(recipeListType: RecipeListType, period: MealPlannerPeriod) {
        // first() takes a single login value, so each tap navigates at most once instead of
        // reacting to later login changes.
        userStatusUseCase.isLoggedIn()
            .first()
            .subscribe(cancellableManager = cancellableManager) { isLoggedIn ->
                val navigationRoute = buildNavigationRoute(recipeListType, period)

                if (isLoggedIn) {
                    navigateToRecipeList(recipeListType, period, navigationRoute)
                } else {
                    startLoginFlow(navigationRoute)
                }
            }
    }

    private fun buildNavigationRoute(recipeListType: RecipeListType, period: MealPlannerPeriod): String {
        // FAVORITES ignores the period; any other type yields a period-specific list route.
        return if (recipeListType == RecipeListType.FAVORITES) {
            RouteBuilder.mealPlannerFavoriteRecipeList()
        } else {
            RouteBuilder.mealPlannerRecipeList(period = period)
        }
    }

    private fun startLoginFlow(navigationRoute: String) {
        // Does nothing when no delegate is attached; the dialog reuses the shopping list login
        // strings.
        this.navigationDelegate?.let {
            it.showDialog(
                LoginDialogNavigationData.buildLoginDialogNavigationData(
                    dialogTitle = i18N.get(KWordTranslation.SHOPPING_LIST_LOGIN_INVITE_TITLE).uppercase(),
                    dialogMessage = i18N.get(KWordTranslation.SHOPPING_LIST_LOGIN_INVITE_DESCRIPTION),
                    postLoginRoute = navigationRoute,
                    i18N = i18N
                )
            )
        }
    }

    private fun navigateToRecipeList(
        recipeListType: RecipeListType,
        period: MealPlannerPeriod,
        navigationRoute: String
    ) {
        if (recipeListType == RecipeListType.FAVORITES) {
            navigateToFavourites(navigationRoute)
        } else {
            // The period is sent as its enum name in lower case.
            analyticsUseCase.track(
                "tada_period_opened",
                content = period.name.lowercase()
            )
            navigateToMealRecipeList(navigationRoute)
        }
    }

    private fun navigateToMealRecipeList(navigationRoute: String) {
        // The flag is set only after navigating to onboarding, so the first request shows
        // onboarding with the target route and every later one goes straight to the list.
        if (settings.getBoolean(Constants.MEAL_PLANNER_ONBOARDING_SHOWN, false)) {
            navigationDelegate?.navigateToMealPlannerRecipeList(MealPlannerHomeNavigationData(navigationRoute))
        } else {
            navigationDelegate?.navigateToMealPlannerOnboarding(MealPlannerHomeNavigationData(navigationRoute))
            settings.putBoolean(Constants.MEAL_PLANNER_ONBOARDING_SHOWN, true)
        }
    }

    private fun navigateToFavourites(navigationRoute: String) {
        // Skips the onboarding check that non-favourite list routes pass through.
        navigationDelegate?.navigateToMealPlannerRecipeList(MealPlannerHomeNavigationData(navigationRoute))
    }
}
