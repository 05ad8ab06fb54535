/*
 * Reloads after an error: with no flyer it refreshes the meal plan flyers in a child coroutine,
 * otherwise it suspends until the recipe list refresh completes.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.usecase.FlyerViewData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.makeErrorContent(viewModel: MyRecipesViewModelImpl, flyerViewData: FlyerViewData?) {
    if (flyerViewData == null) {
        launch { viewModel.refreshMealPlanFlyers() }
    } else {
        viewModel.recipeListUseCase.refreshRecipeList(flyerViewData)
    }
}
