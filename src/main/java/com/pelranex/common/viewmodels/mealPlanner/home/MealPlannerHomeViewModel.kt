/*
 * Describes what a meal planner home screen exposes: a header image, an optional description text
 * and a list of cell contents. It also declares a suspending refresh hook that implementations run
 * to reload that content.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent

interface MealPlannerHomeViewModel : BaseViewModel {
    val headerBackground: VMDImageViewModel
    val description: VMDTextViewModel?
    val cells: VMDListViewModel<MealPlannerHomeCellContent>

    suspend fun refresh()
}
