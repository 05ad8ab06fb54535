/*
 * Shows the shopping lists as a fixed-column lazy grid inside a pull-to-refresh box that is capped
 * in width, with the refresh indicator laid over the grid. invoke reads the maximum width from the
 * surrounding box constraints and uses it to work out the card width and the swipe anchors. It
 * then passes both, with the shared content, view model and focus objects, to
 * ListOfShoppingListsGridContent, which builds the grid items.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.extensions.toPx
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.lists.lists.ListOfShoppingListContent
import com.pelranex.common.lists.lists.ListOfShoppingListViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Keeps no state of its own: every field is passed straight to the grid content or to the
 * pull-refresh parts, so the caller owns their lifetime.
 */
class ListOfShoppingListsBoxContent(
    private val paddingOfCard: Float,
    private val pullToRefreshState: PullRefreshState,
    private val maxColumnCount: Int,
    private val state: LazyGridState,
    private val isRefreshing: MutableState<Boolean>,
    private val contentState: State<VMDListViewModel<ListOfShoppingListContent>>,
    private val containerType: ContainerType,
    private val focusManager: FocusManager,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val focusRequester: FocusRequester,
    private val viewModelState: State<ListOfShoppingListViewModel>
) {
    /**
     * Must be called from inside a BoxWithConstraints so that the maximum width is known before
     * the cards are sized.
     */
    @Composable
    operator fun invoke(boxWithConstraints: BoxWithConstraintsScope) {
        // Card width is the available width minus paddingOfCard on both sides, capped at 800dp.
        // For example, 400dp with a padding of 8 gives 384dp, while 1000dp gives 984dp and is
        // capped to 800dp.
        val cardWidth = (boxWithConstraints.maxWidth - (paddingOfCard * 2).dp).coerceAtMost(800.dp)
        val offsetInPx = cardWidth.toPx()
        // Anchor 0 is the resting offset, and 1 and -1 sit one full card width to either side, so
        // reaching either of them means moving a whole card width.
        val anchors = mapOf(0f to 0, offsetInPx to 1, -offsetInPx to -1)
        // The scope receiver is needed because align is defined on the box scope. The 800dp limit
        // matches the card cap, and the box is centred at the top.
        Box(modifier = with(boxWithConstraints) {
            Modifier
                .widthIn(min = 0.dp, max = 800.dp)
                .pullRefresh(pullToRefreshState)
                .align(Alignment.TopCenter)
        }, contentAlignment = Alignment.TopStart) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(maxColumnCount),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = 4.dp,
                    end = 0.dp,
                    bottom = 48.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = ListOfShoppingListsGridContent(
                    content = contentState,
                    maxColumnCount = maxColumnCount,
                    containerType = containerType,
                    anchors = anchors,
                    focusManager = focusManager,
                    bringIntoViewRequester = bringIntoViewRequester,
                    focusRequester = focusRequester,
                    sizeCard = cardWidth,
                    viewModel = viewModelState
                )
            )

            // Declared after the grid so that it is drawn above it in the Box, and shown only
            // while isRefreshing is true.
            PullRefreshIndicator(
                isRefreshing.value,
                pullToRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = BannerTheme.colors.primary
            )
        }
    }
}
