/*
 * Declares product edits on shopping lists; each operation resolves to the resulting ShoppingList,
 * and the two favorite-list operations take no list id.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.UPCQuantity

interface ShoppingListProductUseCase {

    fun addProductToList(cartLineItem: CartLineItem, shoppingListId: String, quantity: Int, screen: Screen): Promise<ShoppingList>

    /**
     * Takes both a productId and a full CartLineItem, with the screen passed alongside for
     * analytics.
     */
    fun addOrUpdateProductQuantityInList(shoppingListId: String,
                                         productId: String,
                                         quantity: Int,
                                         cartLineItem: CartLineItem,
                                         screen: Screen): Promise<ShoppingList>

    fun updateProductQuantity(shoppingListId: String, productId: String, quantity: Int): Promise<ShoppingList>

    fun updateProductQuantityInFavoriteList(cartLineItem: CartLineItem, quantity: Int, screen: Screen): Promise<ShoppingList>

    fun removeProductFromList(shoppingListId: String, productId: String): Promise<ShoppingList>

    /**
     * Takes UPCQuantity entries rather than line items and returns the updated favorite list.
     */
    fun addProductsToFavoriteShoppingList(products: List<UPCQuantity>): Promise<ShoppingList>
}
