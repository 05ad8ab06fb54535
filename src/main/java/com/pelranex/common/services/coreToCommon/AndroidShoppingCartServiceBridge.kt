/*
 * Adapts a core shopping cart service to the shared bridge interface by converting its cart state
 * stream and its operation results into common model types. The cart state stream becomes a
 * publisher in which every emitted state is mapped to a DataState holding a ShoppingCart. Each of
 * the three cart-changing calls forwards to one service method and turns that method's result into
 * a Promise of a common type. The class holds no state besides the wrapped service.
 */
package com.pelranex.common.services.coreToCommon

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.bridge.operationResultToTrikotPromise
import com.pelranex.bridge.toCommonType
import com.pelranex.bridge.toTrikotPromise
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartOperationOutcomeCommon
import com.pelranex.common.lists.model.ShoppingCart
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.extensions.toPublisher
import com.pelranex.model.Cart
import com.pelranex.service.shoppingcart.ShoppingCartService
import com.pelranex.service.shoppingcart.impl.PlaceholderShoppingCart
import com.pelranex.util.toDataState

class AndroidShoppingCartServiceBridge(private val shoppingCartService: ShoppingCartService) :
    ShoppingCartServiceBridge {
    override fun shoppingCart(): ConcretePublisher<DataState<ShoppingCart, Throwable>> {
        // Every state the service emits is mapped on its own, and toDataState applies the lambda
        // to the cart it carries.
        return shoppingCartService.shoppingCartState().toPublisher().map { stateData ->
            stateData.toDataState { cart ->
                // A missing cart and a placeholder cart are both reported as not set
                when (cart) {
                    null -> ShoppingCart.NotSet
                    is PlaceholderShoppingCart -> ShoppingCart.NotSet
                    else -> ShoppingCart.Value(cart.toCommonType())
                }
            }
        }.asConcretePublisher()
    }

    override fun updateProductQuantity(
        productId: String,
        newQuantity: Int
    ): Promise<CartOperationOutcomeCommon> {
        // The core outcome is converted to the common enum by constant name in toCommonType.
        return shoppingCartService.addOrUpdateProductQuantityInCart(productId, newQuantity)
            .operationResultToTrikotPromise { it.toCommonType() }
    }

    override fun transferShoppingListToCart(shoppingListId: String): Promise<CartCommon> {
        // The success value is cast to Cart, so the transfer must succeed with a Cart for this
        // conversion to work.
        return shoppingCartService.transferShoppingListToShoppingCart(shoppingListId)
            .toTrikotPromise { (it.successValue as Cart).toCommonType() }
    }

    override fun transferProductsToCart(productIds: List<UPCQuantity>): Promise<CartCommon> {
        // Each common UPC and quantity pair is rebuilt as a core object in list order before the
        // bulk add.
        return shoppingCartService.bulkAddToCart(productIds.map { it.toCore() })
            .toTrikotPromise { cart ->
                cart.toCommonType()
            }
    }
}
