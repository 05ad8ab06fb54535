/*
 * Maps each shopping list sort option to the translation key for its display name.
 */
@file:JvmName("ShoppingListSortOptionKt")

package com.pelranex.common.lists.viewmodel.detail.sortoption

import com.pelranex.common.localization.KWordTranslation

val ShoppingListSortOption.toNameKey: KWordTranslation
    get() {
        // This `when` is an expression with no `else` branch, so adding a sort option breaks
        // compilation until it gets a key here.
        return when (this) {
            ShoppingListSortOption.A_TO_Z -> KWordTranslation.SHOPPING_LIST_DETAIL_SORTFIELD_ATOZ
            ShoppingListSortOption.CATEGORIES -> KWordTranslation.SHOPPING_LIST_DETAIL_SORTFIELD_CATEGORIES
            ShoppingListSortOption.STORE_LAYOUT -> KWordTranslation.SHOPPING_LIST_DETAIL_SORTFIELD_STORELAYOUT
        }
    }
