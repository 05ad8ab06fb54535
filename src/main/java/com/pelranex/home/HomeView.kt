/*
 * Builds the home screen from a HomeViewModel: a search box on a primary-coloured band, an
 * optional loyalty greeting, then a lazy list whose cells are picked by the type of each
 * HomeContent item, with search suggestions stacked over the list. Pull-to-refresh wraps the whole
 * screen, and a local flag drives the indicator around the view model's refresh call. The screen
 * width picks a narrow or wide container type, which is passed to most of the cells. A preview
 * renders the screen inside the preview wrapper.
 */
package com.pelranex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.pelranex.common.home.viewmodel.HomeContent
import com.pelranex.common.home.viewmodel.HomeLoyaltyGreetingContent
import com.pelranex.common.home.viewmodel.HomeViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.SearchBoxView
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.rememberLazyListStateForBaseScreen
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.product.SearchTermSuggestionView

import kotlinx.coroutines.launch

@Composable
fun HomeView(homeViewModel: HomeViewModel) {
    // All layout below reads viewModel.value rather than homeViewModel, so changes to the observed
    // state reach this composable.
    val viewModel = homeViewModel.observeAsState()
    val greetingViewModel = homeViewModel.homeLoyaltyGreeting.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    val state = rememberLazyListStateForBaseScreen(homeViewModel)
    // Remembered so the flag survives recomposition; it starts false, so no spinner shows on first
    // display.
    val refreshing = remember { mutableStateOf(false) }
    // The refreshing argument is read on each recomposition, so flipping the flag shows or hides
    // the indicator; onRefresh runs when the user pulls past the threshold.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            coroutineScope.launch {
                // The flag is set before refresh() and cleared after it, so the spinner stays up
                // while the coroutine is between those two steps.
                refreshing.value = true
                viewModel.value.refresh()
                refreshing.value = false
            }
        }
    )
    // The comparison is strict: a 411dp-wide screen gives NARROW, while exactly 600dp gives WIDE.
    val containerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE
    BannerTheme {
        // pullRefresh sits on the outermost box so that it receives the nested scroll from the
        // list inside; an overscroll at the top of the list starts a refresh.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background)
                .pullRefresh(pullRefreshState)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The background comes before the paddings, so the primary colour also fills the
                // 10dp sides and the 16dp bottom gap under the search box.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(BannerTheme.colors.primary)
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                        .padding(bottom = 16.dp)
                ) {
                    SearchBoxView(Modifier.fillMaxWidth(), viewModel.value.searchBox)
                }
                val greetingContent = greetingViewModel.value.content
                // The greeting is shown only for the Data variant; any other content state leaves
                // it out, and the list moves up.
                if (greetingContent is HomeLoyaltyGreetingContent.Data) {
                    // zIndex(1f) draws the greeting above its siblings in the Column, which have
                    // the default of 0, so any overflow stays on top of the list.
                    HomeLoyaltyGreetingView(
                        Modifier.zIndex(1f),
                        greetingContent,
                        containerType
                    )
                }
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Each item is matched by type; an item of any type not tested here renders
                    // nothing. Items are spaced 28dp apart, with 16dp above the first and 48dp
                    // below the last.
                    VMDLazyColumn(
                        viewModel.value.content,
                        modifier = Modifier.fillMaxSize(),
                        state = state,
                        contentPadding = PaddingValues(top = 16.dp, bottom = 48.dp),
                        verticalArrangement = Arrangement.spacedBy(28.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            if (it is HomeContent.Carousel) {
                                HomeCarouselView(
                                    modifier = Modifier.fillMaxWidth(),
                                    homeCarouselViewModel = it.viewModel
                                )
                            } else if (it is HomeContent.Loyalty) {
                                HomeLoyaltyView(
                                    modifier = Modifier.fillMaxWidth(),
                                    homeLoyaltyViewModel = it.viewModel,
                                    containerType = containerType
                                )
                            } else if (it is HomeContent.Recipes) {
                                HomeRecipesView(
                                    modifier = Modifier.fillMaxWidth(),
                                    homeRecipesViewModel = it.viewModel,
                                    containerType = containerType
                                )
                            } else if (it is HomeContent.ShoppingLists) {
                                HomeShoppingListsView(
                                    modifier = Modifier.fillMaxWidth(),
                                    homeShoppingListsViewModel = it.viewModel,
                                    containerType = containerType
                                )
                            } else if (it is HomeContent.QuickLinks) {
                                // Unlike the other cells, this view takes its arguments by
                                // position: the view model, then the container type, then the
                                // modifier.
                                HomeQuickLinksView(
                                    it.viewModel,
                                    containerType,
                                    Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center)
                                )
                            } else if (it is HomeContent.HomeAlert) {
                                HomeAlertView(it.viewModel)
                            }
                        }
                    )
                    // Because it comes after the list in the same Box, the suggestions are drawn
                    // over the list rather than below it.
                    SearchTermSuggestionView(viewModel.value.searchTermSuggestions)
                }
            }
            // The indicator is placed after the Column in the outer Box, so it draws on top of all
            // content at the top centre and uses the theme's primary colour.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = BannerTheme.colors.primary,
                scale = false
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIGA() {
    PelranexPreview {
        HomeView(it.home())
    }
}
