/*
 * Runs two factory-built cart operations in order and reports the outcome as this operation's
 * result. First it adds floor plan and coupon information to the cart. On success it passes the
 * cart that step produced to the all-products-comment operation. That second operation's cart, or
 * any error along the chain, is forwarded to this shallow operation. The second step is reached
 * through a consumer that holds this operation as its parent and falls back to the constructor's
 * cart through defaultValue.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;

@FieldsAndParametersAreNonnullByDefault
public class CompleteCartOperation extends SCRATCHShallowOperation<Cart> {
    private final Cart cart;
    private final ShoppingCartOperationFactory shoppingCartOperationFactory;

    public CompleteCartOperation(Cart cart,
                                 ShoppingCartOperationFactory shoppingCartOperationFactory) {
        this.cart = cart;
        this.shoppingCartOperationFactory = shoppingCartOperationFactory;
    }

    @Override
    public void start() {
        // The first step's promise is tied to subscriptionManager. Its success value, not the cart
        // field, is what the consumer hands to the comment step. The resulting promise settles
        // this operation through forwardPromiseToShallowOperation.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(
                SCRATCHPromiseHelpers.startOperationAndGetPromise(shoppingCartOperationFactory.addFloorPlanAndCouponInfoToShoppingCartOperation(
                        cart), subscriptionManager)
                    .onSuccessReturn(new AddAllProductsCommentToShoppingCartConsumer(this, cart)), this,
                subscriptionManager
        );
    }

    /**
     * Called only from the consumer's apply. It starts the factory's comment operation on the
     * given cart and returns that operation's promise.
     */
    private SCRATCHPromise<Cart> addAllProductsCommentToShoppingCart(Cart cart) {
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(shoppingCartOperationFactory.addAllProductsCommentToShoppingCartOperation(cart));
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AddAllProductsCommentToShoppingCartConsumer extends SCRATCHFunctionWithWeakParent<Cart, SCRATCHPromise<Cart>, CompleteCartOperation> {
        private final Cart cart;

        public AddAllProductsCommentToShoppingCartConsumer(CompleteCartOperation operation, Cart cart) {
            super(operation);
            this.cart = cart;
        }

        @Override
        protected SCRATCHPromise<Cart> apply(Cart cart, CompleteCartOperation operation) {
            return operation.addAllProductsCommentToShoppingCart(cart);
        }

        @Override
        protected SCRATCHPromise<Cart> defaultValue() {
            // Used in place of apply, this yields a promise already resolved with the cart given
            // at construction, so the chain still completes with a cart.
            return SCRATCHPromise.resolved(cart);
        }
    }
}
