/*
 * Draws a thin underline under the selected tab of a tab row. The selected enum's ordinal is used
 * as the tab index, so enum order must match the order tabs are placed in the row.
 */
package com.pelranex.foodjourney

import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesSegmentedControl

class SecondaryTabIndicator(
    val selectedTab: State<MyRecipesSegmentedControl.Tab>
): @Composable (TabIndicatorScope) -> Unit {
    @Composable
    override fun invoke(indicatorScope: TabIndicatorScope) {
        // Reading the state's value here makes the indicator recompose and slide whenever the
        // selected tab changes.
        with(indicatorScope) {
            Modifier.tabIndicatorOffset(
                selectedTab.value.ordinal,
                matchContentSize = false
            )
        }.also {
            TabRowDefaults.SecondaryIndicator(
                modifier = it, height = 1.dp,
                color = LocalFJColorProvider.current.principal2,
            )
        }
    }

}
