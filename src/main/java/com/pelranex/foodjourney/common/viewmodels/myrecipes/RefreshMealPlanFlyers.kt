/*
 * Suspends until the flyers use case refreshes flyers of the meal plan type.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.models.FlyerRecipesType

suspend fun MyRecipesViewModelImpl.refreshMealPlanFlyers() {
    flyersUseCase.refreshFlyers(FlyerRecipesType.MEAL_PLAN)
}
