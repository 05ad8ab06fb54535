/*
 * Builds the pantry-items screen: a top bar with the uppercased title, the view model, and a meal
 * stream taken from the use case for the source given in the navigation data. The confirm and skip
 * actions are wired into the view model here. Both actions end by navigating back under
 * navigationData.resultKey with a route-like string. That string encodes the transfer destination,
 * the source and, for confirm only, the selected SKUs.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.analytics.Screen
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.mealplanner.usecase.MealPlannerPantryItemsUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.reactivestreams.Publisher

@Factory
public class MealPlannerPantryItemsViewModelController(
    i18N: I18N,
    @InjectedParam val navigationData: MealPlannerPantryItemsNavigationData,
    mealPlannerPantryItemsUseCase: MealPlannerPantryItemsUseCase,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<MealPlannerPantryItemsViewModel, MealPlannerPantryItemsNavigationDelegate>(
    screen = Screen.MealPlannerPantryItems,
    analyticsUseCase = analyticsUseCase,
) {
    override val viewModel: MealPlannerPantryItemsViewModelImpl

    private val viewData: Publisher<List<MealViewData>>

    init {
        val topBarViewData = topBarUseCase.getTopBar(i18N.get(KWordTranslation.MEAL_PLANNER_PANTRY_ITEMS_TITLE).uppercase())
        viewModel = MealPlannerPantryItemsViewModelImpl(
            i18N = i18N,
            cancellableManager = cancellableManager,
            topBarViewData = topBarViewData,
            navigationDelegateProvider = navigationDelegateProvider,
        )
        // The navigation source is converted to the use case's own source type, so the meal list
        // always matches the period or recipe the screen was opened for.
        viewData = mealPlannerPantryItemsUseCase.mealsForSource(navigationData.source.toPantryItemsSource())
        viewModel.bindContent(mealList = viewData, confirmAction = ::confirmAction, skipAction = ::skipAction)
    }

    private fun confirmAction() {
        // first() reads only the selection current at tap time, so the subscription ends after one
        // value and later selection changes cannot trigger another navigation.
        viewModel.selectedItems.first().subscribe(cancellableManager) { selectedSkus ->
            analyticsUseCase.track(
                name = "confirm_selection",
                quantity = selectedSkus.size.toLong()
            )
            var resultData = buildResultData(selectedSkus)
            navigationDelegate?.navigateBack(resultKey = navigationData.resultKey, resultSerializedData = resultData)
        }
    }

    private fun skipAction() {
        // Passing an empty list means the result carries no selectedSkus parameter at all, not an
        // empty one.
        val resultData = buildResultData(emptyList())
        navigationDelegate?.navigateBack(resultKey = navigationData.resultKey, resultSerializedData = resultData)
    }

    /**
     * Example: destination name X, source RecipeId 42 and SKUs [a, b] give
     * "/meal_planner_pantry_items?transferDestination=X&recipeId=42&selectedSkus=a,b". SKUs appear
     * in the order they were tapped, and nothing in them is escaped.
     */
    private fun buildResultData(selectedSkus :List<String>): String {
        val transferDestination = "transferDestination=${navigationData.transferDestination.name}"
        val data = dataFromNavigationData()
        val skuValues = if (selectedSkus.isNotEmpty()) {
            "&selectedSkus=${selectedSkus.joinToString(",")}"
        } else {
            ""
        }
        return "/meal_planner_pantry_items?$transferDestination$data$skuValues"
    }

    /**
     * The when is an expression, so it must cover every Source case, and each case contributes
     * exactly one query parameter.
     */
    private fun dataFromNavigationData(): String {
        return when (val src = navigationData.source) {
            is MealPlannerPantryItemsNavigationData.Source.Period -> "&period=${src.period}"
            is MealPlannerPantryItemsNavigationData.Source.RecipeId -> "&recipeId=${src.recipeId}"
        }
    }
}
