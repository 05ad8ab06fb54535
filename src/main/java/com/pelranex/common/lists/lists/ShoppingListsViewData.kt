/*
 * Pairs shopping-list items with curated-list summaries, each in its own DataState with Throwable
 * as the error type.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.lists.curatedlist.CuratedListSummaryViewData

data class ShoppingListsViewData(
    val shoppingLists: DataState<List<ShoppingListViewDataItem>, Throwable>,
    val curatedLists: DataState<List<CuratedListSummaryViewData>, Throwable>
)
