/*
 * Defines a stateless mapper from the carts returned by the API to the shopping lists shown to the
 * user.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList

/**
 * Every cart is mapped first, so both filter flags are read from ShoppingList, not from
 * CartCommon.
 */
private object ShoppingListRepositoryImplShoppingListsMapper : (List<CartCommon>) -> List<ShoppingList> {
    /**
     * Past purchase and flyer lists are dropped after mapping, so they never appear among shopping
     * lists.
     */
    override fun invoke(it: List<CartCommon>) =
        it.map(::ShoppingList).let { it.filter { !it.isPastPurchase && !it.isFlyerShoppingList } }
}
