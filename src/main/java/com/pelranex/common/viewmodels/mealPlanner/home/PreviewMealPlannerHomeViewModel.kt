/*
 * Provides a static preview of the meal planner home screen with fixed content and no streams.
 * Each component is built with its own new CancellableManager rather than a shared one. refresh
 * does nothing.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

class PreviewMealPlannerHomeViewModel : VMDViewModelImpl(CancellableManager()), MealPlannerHomeViewModel {
    override val description = VMDComponents.Text.withContent(
        "Get inspired and discover new recipes and meals based on this week’s flyer to plan your dinners.",
        CancellableManager()
    )

    /**
     * Elements are set once at construction. The order is: current period, a locked cell, next
     * period, then small cells for past and favorites.
     */
    override val cells: VMDListViewModelImpl<MealPlannerHomeCellContent> =
        VMDListViewModelImpl<MealPlannerHomeCellContent>(CancellableManager()).apply {
            setElements(
                listOf(
                    PreviewMealPlannerPeriodContent(RecipeListType.CURRENT),
                    PreviewMealPlannerLockedContent(),
                    PreviewMealPlannerPeriodContent(RecipeListType.NEXT),
                    PreviewMealPlannerSmallContent(RecipeListType.PAST),
                    PreviewMealPlannerSmallContent(RecipeListType.FAVORITES),
                )
            )
        }

    /**
     * Uses the background meant for a visible description, consistent with the description text
     * set above.
     */
    override val headerBackground = VMDComponents.Image.local(CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND, CancellableManager())

    override suspend fun refresh() = Unit
}
