package com.pelranex.common.preview

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartOperationOutcomeCommon
import com.pelranex.common.lists.model.ShoppingCart
import com.pelranex.common.lists.model.UPCQuantity

class ShoppingCartServiceBridgePreview: ShoppingCartServiceBridge {

    /**
     * Throws before any publisher is created, so even obtaining the stream fails; the error does
     * not wait until subscription.
     */
    override fun shoppingCart(): ConcretePublisher<DataState<ShoppingCart, Throwable>> {
        TODO("Not yet implemented")
    }

    override fun updateProductQuantity(productId: String, newQuantity: Int): Promise<CartOperationOutcomeCommon> {
        TODO("Not yet implemented")
    }

    override fun transferShoppingListToCart(shoppingListId: String): Promise<CartCommon> {
        TODO("Not yet implemented")
    }

    override fun transferProductsToCart(productIds: List<UPCQuantity>): Promise<CartCommon> {
        TODO("Not yet implemented")
    }
}
