/*
 * Coupon calls: look up one coupon by code, or apply or remove a code on a customer's cart named
 * by cartName; the apply and remove calls each yield a Cart.
 */
package com.pelranex.api.coupon;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;

/**
 * HTTP operations of the coupon endpoints; each operation is returned already started.
 */
public interface CouponHttpFactory {
    SCRATCHOperation<GetCouponResponse> getCoupon(String couponCode);

    SCRATCHOperation<Cart> applyCoupon(String customerId, String cartName, String couponCode);

    SCRATCHOperation<Cart> removeCoupon(String customerId, String cartName, String couponCode);
}
