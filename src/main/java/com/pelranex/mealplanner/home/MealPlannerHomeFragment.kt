/*
 * Hosts the meal planner home screen, rendering MealPlannerHomeView from the view model supplied
 * by the base fragment and acting as that view model's navigation delegate. Each navigate call
 * reads a route from MealPlannerHomeNavigationData, then either pushes the recipe list fragment
 * onto the updatable activity or starts an activity built through Henson. Onboarding is started
 * for a result. When onboarding returns a week route, onActivityResult sends it to the same recipe
 * list push that the delegate method uses.
 */
package com.pelranex.mealplanner.home

import android.content.Intent

import androidx.compose.runtime.Composable

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.Henson
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.ui.rememberLazyListStateForResetLiveData
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeNavigationData
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeNavigationDelegate
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModel
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.mealplanner.onboarding.MealPlannerOnboardingActivity
import com.pelranex.mealplanner.recipelist.MealPlannerRecipeListFragment

@ItchInjectable
@Deprecated("Old Tada")
class MealPlannerHomeFragment : PelranexViewModelFragment<MealPlannerHomeViewModelController, MealPlannerHomeViewModel, MealPlannerHomeNavigationDelegate>(), MealPlannerHomeNavigationDelegate {

    companion object {
        @Deprecated("Old Tada")
        fun newInstance() = MealPlannerHomeFragment()
    }

    /**
     * Resolved through getViewModelController on first access and cached by lazy, so later reads
     * reuse the same controller.
     */
    override val viewModelController: MealPlannerHomeViewModelController by lazy { getViewModelController(MealPlannerHomeViewModelController::class) }

    @Composable
    override fun ComposableContent(viewModel: MealPlannerHomeViewModel) {
        // Remembers the list state against resetLiveData from the base fragment instead of using a
        // plain remembered state.
        MealPlannerHomeView(mealPlannerHomeViewModel = viewModel, listState = rememberLazyListStateForResetLiveData(resetLiveData))
    }

    override fun navigateToMealPlannerRecipeList(mealPlannerHomeNavigationData: MealPlannerHomeNavigationData) {
        navigateToMealPlannerRecipeList(mealPlannerHomeNavigationData.route)
    }

    /**
     * Shared by the delegate method and onActivityResult. The ?. call means nothing is pushed when
     * updatableActivity is null.
     */
    private fun navigateToMealPlannerRecipeList(route: String) {
        updatableActivity?.pushFragment(MealPlannerRecipeListFragment.newInstance(route))
    }

    override fun navigateToMealPlannerOnboarding(mealPlannerHomeNavigationData: MealPlannerHomeNavigationData) {
        // The route is wrapped in a SCRATCHRoute and passed as the dismiss route. The result comes
        // back to onActivityResult under request code 1.
        startActivityForResult(Henson.with(context).gotoMealPlannerOnboardingActivity().dismissRoute(SCRATCHRoute(mealPlannerHomeNavigationData.route)).build(), MEAL_PLANNER_ONBOARDING_REQUEST_CODE)
    }

    override fun navigateToMealPlannerCarousel(mealPlannerHomeNavigationData: MealPlannerHomeNavigationData) {
        startActivity(Henson.with(activity).gotoMealPlannerCarouselActivity().route(mealPlannerHomeNavigationData.route).build())
    }

    override fun navigateToMealPlannerRecipeDetails(mealPlannerHomeNavigationData: MealPlannerHomeNavigationData) {
        startActivity(Henson.with(activity).gotoRecipeDetailActivity().route(mealPlannerHomeNavigationData.route).build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the onboarding request code with a non-null Intent is handled, whatever the
        // resultCode. If the extra is missing or is not a SCRATCHRoute, as? yields null and
        // nothing happens.
        if (requestCode == MEAL_PLANNER_ONBOARDING_REQUEST_CODE && data != null) {
            val route = data.getSerializableExtra(MealPlannerOnboardingActivity.ONBOARDING_WEEK_ROUTE) as? SCRATCHRoute
            route?.let {
                // persistableString turns the route back into the string form that
                // MealPlannerRecipeListFragment.newInstance takes.
                navigateToMealPlannerRecipeList(it.persistableString)
            }
        }
    }
}

/**
 * File-private code that onActivityResult matches to recognise the onboarding result.
 */
private const val MEAL_PLANNER_ONBOARDING_REQUEST_CODE = 1
