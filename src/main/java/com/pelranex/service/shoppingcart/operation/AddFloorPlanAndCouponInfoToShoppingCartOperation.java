/*
 * Completes a cart with its active coupon, then injects floor plans, and exposes the final cart as
 * this shallow operation's result. The cart must come from setCart before start. start runs the
 * factory's coupon-completion operation and passes the cart it yields to the floor-plan operation.
 * An error from the first step goes to handleErrors, which rejects with that same error.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AddFloorPlanAndCouponInfoToShoppingCartOperation extends SCRATCHShallowOperation<Cart> implements CartSerialOperation {

    @Nullable
    private Cart cart;
    private final ShoppingCartOperationFactory operationFactory;

    public AddFloorPlanAndCouponInfoToShoppingCartOperation(ShoppingCartOperationFactory operationFactory) {
        this.operationFactory = operationFactory;
    }

    @Override
    public void start() {
        // Precondition: setCart must be called first. Starting without a cart fails at once with
        // IllegalStateException instead of passing null to the factory.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // A local copy taken after the null check; it is the cart the coupon step receives.
        Cart cart = this.cart;
        SCRATCHPromise<Cart> promise = SCRATCHPromiseHelpers.startOperationAndGetPromise(operationFactory.makeCompleteCartWithActiveCoupon(cart), subscriptionManager)
                .thenReturn(injectFloorPlans(), handleErrors());

        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(promise, this, subscriptionManager);
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> injectFloorPlans() {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Cart cart) {
                // Receives the cart produced by the coupon step, not the stored field, so floor
                // plans are added to the completed cart.
                return SCRATCHPromiseHelpers.startOperationAndGetPromise(operationFactory.makeInjectFloorPlanOperation(cart), subscriptionManager);
            }
        };
    }

    /**
     * The error branch of thenReturn: it only wraps the error in a rejected promise, so
     * coupon-step errors reach the forward call unchanged.
     */
    private <T> SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>> handleErrors() {
        return new OnErrorFunction<>();
    }

    @Override
    public void setCart(final Cart cart) {
        // Stores the input cart; it is read only when start runs.
        this.cart = cart;
    }

    private static class OnErrorFunction<T> implements SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>> {
        @Override
        public SCRATCHPromise<T> apply(final SCRATCHOperationError error) {
            return SCRATCHPromise.rejected(error);
        }
    }
}
