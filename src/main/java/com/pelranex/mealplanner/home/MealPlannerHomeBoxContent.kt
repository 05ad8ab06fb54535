/*
 * Lays out the meal planner home screen as a scrolling column of cells built from the view model
 * and cell state, with a pull-to-refresh spinner drawn over its top. The caller owns the scroll
 * and pull states and the refreshing flag the spinner reads.
 */
package com.pelranex.mealplanner.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModel
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent

@Composable
internal fun BoxWithConstraintsScope.MealPlannerHomeBoxContent(
    listState: LazyListState,
    pullToRefreshState: PullRefreshState,
    mealPlannerHomeViewModel: MealPlannerHomeViewModel,
    cells: State<List<MealPlannerHomeCellContent>>,
    isRefreshing: MutableState<Boolean>
) {
    // The box receiver supplies align, and the 24 dp bottom padding adds space after the last cell
    // inside the scrollable area rather than shrinking it.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter),
        state = listState,
        contentPadding = PaddingValues(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = MealPlannerHomeCells(mealPlannerHomeViewModel, cells),
    )

    // Declared after the list, so it draws above it, 46 dp below the box top; it keeps spinning
    // while the flag is true.
    PullRefreshIndicator(
        refreshing = isRefreshing.value,
        state = pullToRefreshState,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 46.dp),
        contentColor = BannerTheme.colors.primary,
        scale = false,
    )
}
