/*
 * Holds one home shopping list row: id, favorite flag, name and item count.
 */
package com.pelranex.common.home.usecase

data class HomeShoppingListViewDataItem(
    val id: String,
    val favorite: Boolean,
    val name: String,
    val itemCount: Int
)
