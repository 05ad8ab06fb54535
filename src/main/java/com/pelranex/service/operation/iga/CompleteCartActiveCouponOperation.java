/*
 * Completes a cart's active coupon with its display text. start looks up the active coupon. When
 * there is none, or its code is empty, it dispatches the cart at once. Otherwise
 * completeCouponData fetches the coupon by code and dispatches a copy of the cart in which that
 * coupon is replaced by a copy of the active coupon carrying the fetched display text. A failed
 * fetch is logged and the original cart is still dispatched as a success, so every path shown here
 * ends in dispatchSuccess.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.util.coupon.CouponUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches all the data for the cart's active coupon and replaces that coupon in the cart
 * with a copy carrying the fetched coupon's display text.
 */
public class CompleteCartActiveCouponOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = CompleteCartActiveCouponOperation.class.getName();

    private final Cart cart;
    private final CouponService couponService;

    public CompleteCartActiveCouponOperation(Cart cart, CouponService couponService) {
        this.cart = cart;
        this.couponService = couponService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Completing cart " + cart.name() + " coupons data...");

        Cart.Coupon activeCoupon = CouponUtils.getActiveCoupon(this.cart);

        // An empty code is handled the same as no coupon, so the service is never asked for an
        // empty code.
        if (activeCoupon == null || SCRATCHStringUtils.isNullOrEmpty(activeCoupon.couponCode())) {
            SCRATCHLogger.d(TAG, "Cart has no coupons.");
            dispatchSuccess(cart);
        } else {
            SCRATCHLogger.d(TAG, "Cart " + cart.name() + " has one active coupon (" + activeCoupon + ").");
            completeCouponData(activeCoupon);
        }
    }

    private void completeCouponData(final Cart.Coupon activeCoupon) {
        SCRATCHLogger.d(TAG, "Completing data for coupon " + activeCoupon);

        // first() keeps only the first result, so the cart is dispatched once. The operation given
        // to the callback constructor comes back as the operation parameter of onEvent, and the
        // body reads the cart through it.
        couponService.getCoupon(activeCoupon.couponCode()).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart.Coupon>, CompleteCartActiveCouponOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart.Coupon> couponOperationResult, CompleteCartActiveCouponOperation operation) {
                if (couponOperationResult.isSuccess()) {
                    SCRATCHLogger.d(TAG, "Successfully fetched the coupon data. Replacing the coupon in the cart object.");

                    Cart.Coupon clpCoupon = couponOperationResult.getSuccessValue();
                    // setCoupons below is called on this copy, so it does not change the cart
                    // field.
                    CartImpl cartWithClpCoupon = new CartImpl(operation.cart);
                    // With a null or empty coupon list, the copy is dispatched with no coupon
                    // updated and no display text applied.
                    if(!SCRATCHCollectionUtils.isNullOrEmpty(cart.coupons())) {
                        List<Cart.Coupon> finalCoupons = new ArrayList<>();

                        //Keep every coupon except the fetched one, then add the active coupon with the fetched display text.
                        for(Cart.Coupon coupon : cartWithClpCoupon.coupons()) {
                            // Coupons are matched by code. With coupons [A, B] and fetched code B,
                            // finalCoupons becomes [A], then [A, B'] after the append, so the
                            // replaced coupon moves to the end of the list.
                            if (!coupon.couponCode().equals(clpCoupon.couponCode())) {
                                finalCoupons.add(coupon);
                            }
                        }

                        String displayText = clpCoupon.displayText();
                        // Built from the cart's own active coupon, so the display text is the only
                        // thing taken from the fetched coupon.
                        CartImpl.CouponImpl processedCoupon = new CartImpl.CouponImpl(activeCoupon);
                        processedCoupon.setDisplayText(displayText);

                        finalCoupons.add(processedCoupon);
                        cartWithClpCoupon.setCoupons(finalCoupons);
                    }

                    operation.dispatchSuccess(cartWithClpCoupon);
                } else {
                    HttpHelper.printErrors(TAG, couponOperationResult);
                    SCRATCHLogger.d(TAG, "Failed to fetch the coupon data. Still dispatching the cart as a success");

                    operation.dispatchSuccess(operation.cart);
                }
            }
        });
    }
}
