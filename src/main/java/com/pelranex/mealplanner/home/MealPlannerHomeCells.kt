package com.pelranex.mealplanner.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModel
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeLockedCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomePeriodCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeSmallCellContent

/**
 * The rows of the meal planner home list, one per cell, each drawn by the composable of its kind
 * (period, small or locked); a cell of no known kind draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MealPlannerHomeCells(
    mealPlannerHomeViewModel: MealPlannerHomeViewModel,
    cells: State<List<MealPlannerHomeCellContent>>,
): LazyListScope.() -> Unit = {
    items(cells.value) { cell ->
        when (cell) {
            is MealPlannerHomePeriodCellContent -> HomePeriodCell(cell)
            is MealPlannerHomeSmallCellContent -> HomeSmallCell(cell)
            is MealPlannerHomeLockedCellContent -> HomeLockedCell(cell)
        }
    }
}
