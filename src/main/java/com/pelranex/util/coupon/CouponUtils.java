/*
 * Looks up coupons on a cart and builds cart coupons from a coupon response. getActiveCoupon picks
 * the first coupon that is active, not deleted and in state "ok". getCouponCodeFrom reduces that
 * coupon to its code, or falls back to NO_COUPON.
 */
package com.pelranex.util.coupon;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.api.coupon.GetCouponResponse;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CouponUtils {

    /**
     * Sentinel returned by getCouponCodeFrom when there is no active coupon or its code is empty,
     * so callers always get a non-null string.
     */
    public static final String NO_COUPON = "no_coupon";

    /**
     * Matches the code exactly and case-sensitively and returns the first hit; a null cart, an
     * empty coupon list or no match gives null.
     */
    @Nullable
    public static Cart.Coupon getCoupon(@Nullable Cart cart, String couponCode) {
        if (cart != null && !SCRATCHCollectionUtils.isNullOrEmpty(cart.coupons())) {
            for (Cart.Coupon coupon : cart.coupons()) {
                if (coupon.couponCode().equals(couponCode)) return coupon;
            }
        }

        return null;
    }

    @Nonnull
    public static String getCouponCodeFrom(@Nullable final Cart cart){
        // getActiveCoupon requires a non-null cart, so a null cart is treated as having no
        // active coupon.
        final Cart.Coupon activeCoupon = cart != null ? getActiveCoupon(cart) : null;
        return activeCoupon != null && SCRATCHStringUtils.isNotEmpty(activeCoupon.couponCode()) ? activeCoupon.couponCode() : NO_COUPON;
    }

    /**
     * The state test ignores case, so "OK" and "ok" both pass; coupons are scanned in list order
     * and later matches are ignored.
     */
    @Nullable
    public static Cart.Coupon getActiveCoupon(final @Nonnull Cart cart) {
        return Stream.of(SCRATCHCollectionUtils.nullSafe(cart.coupons()))
                .filter(c -> c.isActive() && !c.isDeleted() && c.couponState().toLowerCase().equals("ok"))
                .findFirst()
                .orElse(null);
    }

    /**
     * Copies nine fields one to one from the response into a new CouponImpl; any other field keeps
     * its default.
     */
    public static Cart.Coupon makeCouponFromCouponResponse(GetCouponResponse couponResponse) {
        CartImpl.CouponImpl coupon = new CartImpl.CouponImpl();
        coupon.setId(couponResponse.id());
        coupon.setMode(couponResponse.mode());
        coupon.setPromotionId(couponResponse.promotionId());
        coupon.setDisplayText(couponResponse.displayText());
        coupon.setCouponState(couponResponse.couponState());
        coupon.setCouponCode(couponResponse.couponCode());
        coupon.setIsActive(couponResponse.isActive());
        coupon.setIsDeleted(couponResponse.isDeleted());
        coupon.setHasBeenConsumed(couponResponse.hasBeenConsumed());
        return coupon;
    }
}
