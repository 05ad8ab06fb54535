/*
 * Runs the view model's refresh, then clears the refreshing flag once refresh() returns, which
 * hides the pull indicator.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.pelranex.common.lists.lists.ListOfShoppingListViewModel

suspend fun refreshListOfShoppingLists(
    isRefreshing: MutableState<Boolean>,
    viewModelState: State<ListOfShoppingListViewModel>
) {
    viewModelState.value.refresh()
    isRefreshing.value = false
}
