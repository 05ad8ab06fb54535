/*
 * Lists the three orderings a shopping list detail can be sorted by.
 */
package com.pelranex.common.lists.viewmodel.detail.sortoption

enum class ShoppingListSortOption {
    A_TO_Z,
    CATEGORIES,
    STORE_LAYOUT
}
