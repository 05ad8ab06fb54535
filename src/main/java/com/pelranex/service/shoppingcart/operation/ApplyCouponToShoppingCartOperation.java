/*
 * Applies a coupon code to the cart. The base class checks the cart, takes the first result and
 * dispatches it; this subclass only supplies the applyCoupon observable.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;

@FieldsAndParametersAreNonnullByDefault
public class ApplyCouponToShoppingCartOperation extends BaseShoppingCartCouponOperation {

    public ApplyCouponToShoppingCartOperation(String couponCode,
                                              CouponService couponService) {
        super(couponCode, couponService);
    }

    /**
     * Called from the base run with the cart given to setCart; only the first emission of the
     * returned observable is used.
     */
    @Override
    public SCRATCHObservable<CouponOperationResult> getCouponOperation(final CouponService couponService, final String couponCode, final Cart cart) {
        return couponService.applyCoupon(couponCode, cart);
    }
}
