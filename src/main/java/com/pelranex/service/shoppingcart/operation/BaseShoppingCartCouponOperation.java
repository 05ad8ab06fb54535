/*
 * Shared run logic for coupon operations on a cart. internalRun checks that setCart supplied a
 * cart, then asks the subclass for a coupon observable. It turns that observable's first result
 * into a promise and dispatches either the result's cart or its error. Subclasses only choose
 * which CouponService call produces the observable.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.Operation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseShoppingCartCouponOperation extends Operation<Cart> implements CartSerialOperation {

    @Nullable
    private Cart cart;

    private final String couponCode;
    private final CouponService couponService;

    public BaseShoppingCartCouponOperation(String couponCode, CouponService couponService) {
        this.couponCode = couponCode;
        this.couponService = couponService;
    }

    @Override
    public void internalRun() {
        // Precondition: without a cart set through setCart, the run fails at once with
        // IllegalStateException.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // Only the first coupon result is taken. Only onSuccess is attached, so coupon failures
        // are expected as a CouponOperationResult that is not a success, handled below.
        SCRATCHPromise.fromSingle(getCouponOperation(couponService, couponCode, cart).first(), subscriptionManager).onSuccess(dispatchCouponResult());
    }

    /**
     * Hook for subclasses; it receives this class's service and code and the cart already checked
     * for null.
     */
    public abstract SCRATCHObservable<CouponOperationResult> getCouponOperation(final CouponService couponService, final String couponCode, final Cart cart);

    private SCRATCHConsumer<CouponOperationResult> dispatchCouponResult() {
        return new SCRATCHConsumer<CouponOperationResult>() {
            @Override
            public void accept(CouponOperationResult couponOperationResult) {
                // On success, the cart from the coupon result, not the input cart, becomes the
                // output. Otherwise its single error is reported.
                if (couponOperationResult.isSuccess()) {
                    dispatchSuccess(couponOperationResult.getCart());
                } else {
                    dispatchOperationResultWithError(couponOperationResult.getError());
                }
            }
        };
    }

    @Override
    public void setCart(@Nonnull final Cart cart) {
        this.cart = cart;
    }
}
