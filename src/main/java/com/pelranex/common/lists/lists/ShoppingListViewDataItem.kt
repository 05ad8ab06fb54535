/*
 * Immutable row data for one shopping list, including its favourite flag.
 */
package com.pelranex.common.lists.lists

data class ShoppingListViewDataItem(
    val id: String,
    val name: String,
    val itemCount: Int,
    val isFavorite: Boolean
)
