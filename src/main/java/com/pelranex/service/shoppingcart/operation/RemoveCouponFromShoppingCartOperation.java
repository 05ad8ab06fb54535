/*
 * Coupon operation whose specific step is the coupon service's removeCoupon call. The coupon id
 * and service are passed up to BaseShoppingCartCouponOperation at construction.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;

@FieldsAndParametersAreNonnullByDefault
public class RemoveCouponFromShoppingCartOperation extends BaseShoppingCartCouponOperation {
    public RemoveCouponFromShoppingCartOperation(String couponId, CouponService couponService) {
        super(couponId, couponService);
    }

    @Override
    public SCRATCHObservable<CouponOperationResult> getCouponOperation(CouponService couponService, String couponId, Cart cart) {
        return couponService.removeCoupon(couponId, cart);
    }
}
