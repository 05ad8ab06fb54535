/*
 * Two cases for the home shopping lists: the Empty object, or Value carrying the list rows.
 */
package com.pelranex.common.home.usecase

sealed interface HomeShoppingListsViewData {
    data object Empty : HomeShoppingListsViewData
    data class Value(val shoppingLists: List<HomeShoppingListViewDataItem>) : HomeShoppingListsViewData
}
