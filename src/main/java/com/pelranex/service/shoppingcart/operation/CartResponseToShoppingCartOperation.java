/*
 * Adapts an operation that produces a CartResponse into one that produces a Cart: on success it
 * passes on the response's cart, otherwise the wrapped operation's errors.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.model.CartResponse;
import com.pelranex.service.operation.Operation;

public class CartResponseToShoppingCartOperation extends Operation<Cart> {

    private final SCRATCHOperation<CartResponse> cartResponseOperation;

    public CartResponseToShoppingCartOperation(SCRATCHOperation<CartResponse> cartResponseOperation) {
        this.cartResponseOperation = cartResponseOperation;
    }

    @Override
    public void internalRun() {
        // Registers the wrapped operation with this operation's subscription manager, alongside
        // the finish subscription below.
        subscriptionManager.add(cartResponseOperation);
        // Subscribing before start makes sure the listener is in place when the wrapped operation
        // finishes.
        cartResponseOperation.didFinishEvent().subscribe(subscriptionManager, this, new SCRATCHConsumer2<SCRATCHOperationResult<CartResponse>, CartResponseToShoppingCartOperation>() {
            @Override
            public void accept(SCRATCHOperationResult<CartResponse> cartResponseSCRATCHOperationResult, CartResponseToShoppingCartOperation cartToShoppingCartOperation) {
                if (cartResponseSCRATCHOperationResult.isSuccess()) {
                    // On success only the cart part of the response is kept.
                    cartToShoppingCartOperation.dispatchSuccess(cartResponseSCRATCHOperationResult.getSuccessValue().cart());
                } else {
                    // Any result that is not a success is reported with the wrapped operation's
                    // errors as they are.
                    cartToShoppingCartOperation.dispatchOperationResultWithErrors(cartResponseSCRATCHOperationResult.getErrors());
                }
            }
        });
        cartResponseOperation.start();
    }
}
