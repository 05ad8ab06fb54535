/*
 * Renders one Material tab for each entry in the recipes view model's segmented control. Each tab
 * shows a tinted icon, a title and an optional count badge. Each tab's label data comes from a
 * flow collected as Compose state, so updating that flow redraws the label. Selection compares the
 * shared selected tab with the enum entry at the same index, and clicks go to that entry's own
 * action.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesSegmentedControl
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.components.LocalImage

class TabButtons(
    val myRecipesViewModel: MyRecipesViewModel,
    val selectedTab: State<MyRecipesSegmentedControl.Tab>
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // collectAsState runs inside the loop, so each tab holds its own subscription keyed to its
        // position in composition.
        myRecipesViewModel.segmentedControl.tabs.forEachIndexed { index, tabState ->
            val labelState = tabState.content.collectAsState()

            // The list index is looked up in MyRecipesSegmentedControl.Tab.entries, so the tabs
            // list may hold no more items than the enum has entries, and both must share one
            // order, or the wrong tab is marked selected.
            Tab(
                selected = selectedTab.value == MyRecipesSegmentedControl.Tab.entries[index],
                onClick = tabState.action,
                modifier = Modifier,
                enabled = true,
                text = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon tint and the badge background both come from the same style
                        // color, so they match.
                        LocalImage(
                            content = labelState.value.icon,
                            colorFilter = ColorFilter.tint(color = labelState.value.style.toColor())
                        )
                        Text(
                            text = labelState.value.title,
                            style = LocalFJFontProvider.current.labelSmall,
                            color = LocalFJColorProvider.current.principal2
                        )
                        // The badge appears only when the label carries a number; a null number
                        // leaves just the icon and title.
                        labelState.value.number?.let {
                            // An 18 dp height with a 9 dp corner radius gives fully rounded ends,
                            // so the badge is a pill that widens with its text plus 5 dp padding
                            // per side.
                            Box(
                                modifier = Modifier
                                    .height(18.dp)
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(labelState.value.style.toColor())
                                        .padding(horizontal = 5.dp),
                                contentAlignment = Alignment.Center
                                ) {
                                Text(
                                    text = it,
                                    color = Color.White,
                                    style = LocalFJFontProvider.current.valueSmallRegular,
                                    textAlign = TextAlign.Start, modifier = Modifier.offset(x = (-0.5).dp)
                                )
                                }
                            }
                    }
                }
            )
            }
        }
    }
