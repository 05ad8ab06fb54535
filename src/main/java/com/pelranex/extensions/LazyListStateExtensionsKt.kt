/*
 * Compose helpers that read lazy list and grid layout info: the first item's scroll offset and a
 * bottom-reached callback.
 */
package com.pelranex.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Null when item 0 is not among the visible items, for example after scrolling past it.
 */
val LazyListState.firstItemScrollOffset: Int?
    get() = layoutInfo.visibleItemsInfo.find { it.index == 0 }?.offset

/**
 * Calls [loadMore] whenever the last item of the grid is visible.
 */
@Composable
fun LazyGridState.OnBottomReached(
    loadMore: () -> Unit
) {
    val shouldLoadMore = remember {
        // Recomputes only when layout info changes; a grid with no visible items counts as
        // reached.
        derivedStateOf {
            val lastVisibleItem =
                layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf true
            return@derivedStateOf lastVisibleItem.index == layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only when the value changes, so loadMore runs once per switch to
        // true, not on every scroll frame.
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) loadMore()
            }
    }
}
