/*
 * Declares the asynchronous coupon operations: looking up a coupon by code, and applying or
 * removing a code on a cart, each answered through an observable.
 */
package com.pelranex.service.coupon;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;

public interface CouponService {
    SCRATCHObservable<SCRATCHOperationResult<Cart.Coupon>> getCoupon(String couponCode);

    SCRATCHObservable<CouponOperationResult> applyCoupon(String couponCode, Cart cart);

    SCRATCHObservable<CouponOperationResult> removeCoupon(String couponCode, Cart cart);
}
