/*
 * Renders the curated list's header bar from the current view model value, expecting its header to
 * be a HeaderContent.Header, and wires the back button model and the shared scroll behavior into
 * it.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pelranex.common.lists.curatedlist.CuratedListViewModel
import com.pelranex.common.lists.curatedlist.HeaderContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CuratedListDetailTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: State<CuratedListViewModel>,
    coroutineScope: CoroutineScope,
    scrollState: LazyListState
) {
    // A header tap launches a coroutine in the caller's scope that animates the shared
    // LazyListState back to item 0, returning the content list to its top.
    Header(
        header = viewModel.value.header as HeaderContent.Header,
        scrollBehavior = scrollBehavior,
        model = viewModel.value.backButton,
        headerClickAction = { coroutineScope.launch { scrollState.animateScrollToItem(0) } }
    )
}
