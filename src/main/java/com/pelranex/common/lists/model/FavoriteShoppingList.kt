/*
 * Represents an optional favorite shopping list, either unset or holding one list.
 */
package com.pelranex.common.lists.model

sealed interface FavoriteShoppingList {

    data object NotSet : FavoriteShoppingList

    data class Value(val shoppingList: ShoppingList) : FavoriteShoppingList

    /**
     * Returns null when unset.
     */
    fun favoriteOrNull(): ShoppingList? = when (this) {
        NotSet -> null
        is Value -> shoppingList
    }

}
