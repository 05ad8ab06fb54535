package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.ShoppingList

// Falls back to the first list when none is marked as favorite.
internal suspend fun favoriteShoppingListOf(list: List<ShoppingList>): FavoriteShoppingList {
    // Order matters: an explicitly favorite list wins, otherwise the first list, and NotSet only
    // when empty.
    return list
        .firstOrNull { it.isFavorite }
        ?.let { FavoriteShoppingList.Value(it) }
        ?: list.firstOrNull()?.let { FavoriteShoppingList.Value(it) }
        ?: FavoriteShoppingList.NotSet
}
