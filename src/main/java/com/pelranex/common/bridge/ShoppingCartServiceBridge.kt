/*
 * Cart operations: a stream of the current shopping cart wrapped in DataState, plus one-shot
 * promises that change a product's quantity or move products or a whole shopping list into the
 * cart.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartOperationOutcomeCommon
import com.pelranex.common.lists.model.ShoppingCart
import com.pelranex.common.lists.model.UPCQuantity

interface ShoppingCartServiceBridge {
    fun shoppingCart(): ConcretePublisher<DataState<ShoppingCart, Throwable>>
    /**
     * Resolves with an operation outcome rather than with the updated cart.
     */
    fun updateProductQuantity(
        productId: String,
        newQuantity: Int
    ): Promise<CartOperationOutcomeCommon>

    fun transferProductsToCart(productIds: List<UPCQuantity>): Promise<CartCommon>
    fun transferShoppingListToCart(shoppingListId: String): Promise<CartCommon>
}
