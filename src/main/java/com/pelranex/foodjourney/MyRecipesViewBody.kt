/*
 * Draws the My Recipes screen from state objects handed in by the caller. The screen stacks three
 * layers in one Box: a scrolling column with header, tabs and recipe grid, then a bottom button
 * bar, then a banner, each later layer drawn over the earlier ones. The selected tab comes from
 * the view model, and the buttons, recipe list and banner come from the constructor's State
 * values. Reading these values inside composition makes the affected parts recompose when they
 * change.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical
import com.pelranex.foodjourney.common.banner.FJBanner
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesRecipeList
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.components.AnimatedBannerView
import com.pelranex.foodjourney.components.ButtonBack
import com.pelranex.foodjourney.components.ButtonOutline
import com.pelranex.foodjourney.components.ButtonPrimary
import com.pelranex.foodjourney.components.toBackgroundColor
import com.pelranex.foodjourney.components.toTextColor

/**
 * Holds State wrappers rather than plain values, so the same instance keeps showing the newest
 * buttons, list and banner without being rebuilt.
 */
class MyRecipesViewBody(
    private val bottomButtons: State<List<StyledButton<String>>>,
    private val myRecipesViewModel: MyRecipesViewModel,
    private val recipeList: State<MyRecipesRecipeList>,
    private val bannerState: State<FJBanner?>
) {

    /**
     * Called as a composable function, e.g. MyRecipesViewBody(...)(), and draws the whole screen
     * in one call.
     */
    @Composable
    operator fun invoke() {

        Box {

            // The background comes before the paddings, so it fills the whole screen. The
            // system-bar insets are added on top of the fixed 24dp top and horizontal padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = LocalFJColorProvider.current.backgroundColor)
                    .padding(top = 24.dp)
                    .padding(horizontal = defaultScreenHorizontalPadding())
                    .windowInsetsPadding(WindowInsets.systemBars),
            ) {

                // Collected once here so the tab row, the indicator, the buttons and the scroll
                // effect all read the same State.
                val selectedTab = myRecipesViewModel.selectedTab.collectAsState()

                Box(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                    ButtonBack(myRecipesViewModel.backButton, Modifier.align(Alignment.CenterStart))

                    TadaComponentView(
                        Modifier.width(90.dp).align(Alignment.Center),
                        myRecipesViewModel.tadaLogo
                    )
                }

                // The tab index is the enum ordinal, so the order of the tab enum decides which
                // tab shows as selected.
                SecondaryTabRow(
                    selectedTabIndex = selectedTab.value.ordinal,
                    containerColor = Color.Transparent,
                    indicator = { SecondaryTabIndicator(selectedTab)(this) },
                    tabs = { TabButtons(myRecipesViewModel, selectedTab)() },
                )

                val gridState = rememberLazyStaggeredGridState()
                // Keyed on the selected tab, so the effect runs on first composition and again
                // after each tab change, moving the grid back to the top.
                LaunchedEffect(selectedTab.value) {
                    ScrollToTop(gridState)(this)
                }

                // Adaptive columns are each at least 160dp wide. A width of 360dp fits two columns
                // (2×160 + 16dp gap = 336), but not three.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Adaptive(160.dp),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    state = gridState,
                    content = recipeItems(recipeList)
                )
            }

            // bottom bar
            val color = LocalFJColorProvider.current.backgroundColor
            // Aligned to the bottom of the Box, so it overlays the grid. The background is drawn
            // before the padding, so it also covers the padded area.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .drawBehind(bottomBarBackground(color, bottomButtons))
                    .padding(bottom = 12.dp)
                    .padding(horizontal = defaultScreenHorizontalPadding())
                    .windowInsetsPadding(WindowInsets.systemBars),
                verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Bottom)
            ) {

                // Adds 24dp above the first button inside the drawn background.
                SpacerVertical(24.dp)

                // Shows the buttons in list order. An empty list leaves only the spacer and the
                // background.
                bottomButtons.value.forEach { button ->

                    when (button.style) {
                        // Both styles use the filled button and differ only in the colors taken
                        // from the style.
                        StyledButton.Style.PRIMARY,
                        StyledButton.Style.VOILA -> {
                            ButtonPrimary(
                                button = button.button,
                                modifier = Modifier.fillMaxWidth(),
                                backgroundColor = button.style.toBackgroundColor(),
                                textColor = button.style.toTextColor()
                            )
                        }

                        // The outline button takes theme colors, not style colors. Any style not
                        // listed here draws nothing.
                        StyledButton.Style.GHOST -> {
                            ButtonOutline(
                                button = button.button,
                                modifier = Modifier.fillMaxWidth(),
                                foregroundColor = LocalFJColorProvider.current.principal3,
                                backgroundColor = LocalFJColorProvider.current.backgroundColor
                            )
                        }

                        else -> {}
                    }

                }

            }

            // Drawn last, so it sits above the bottom bar. A null value is passed through as-is.
            AnimatedBannerView(
                bannerState.value,
                Modifier.align(Alignment.BottomCenter)
            )
        }

    }

}
