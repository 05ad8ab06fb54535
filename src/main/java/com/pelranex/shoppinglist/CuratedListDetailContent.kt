/*
 * Lays out the curated list's body as a full-width ContentList that uses the current view model
 * value and the shared scroll state. Its bottom padding reserves topBarHeight plus the status bar
 * inset, and the whole list is shifted down by the scaffold's top padding.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.statusBarPadding
import com.pelranex.common.lists.curatedlist.CuratedListViewModel

@Composable
fun CuratedListDetailContent(
    paddingValues: PaddingValues,
    scrollState: LazyListState,
    viewModel: State<CuratedListViewModel>
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = topBarHeight + statusBarPadding())
    // The lambda converts the top padding to pixels using the layout's Density when the list is
    // placed. Remembering it per paddingValues keeps the same lambda across recompositions until
    // the padding changes.
    val offset: Density.() -> IntOffset = remember(paddingValues) {
        {
            IntOffset(
                0,
                paddingValues.calculateTopPadding().toPx().toInt()
            )
        }
    }
    return ContentList(
        model = viewModel.value,
        modifier = modifier.offset(offset),
        state = scrollState
    )
}
