/*
 * Read-only, serializable view of the coupon that getCoupon's operation delivers: identifiers,
 * codes, display text, three flags and state.
 */
package com.pelranex.api.coupon;

import java.io.Serializable;

public interface GetCouponResponse extends Serializable {
    String id();
    String mode();
    String promotionId();
    String couponCode();
    String displayText();
    boolean isActive();
    boolean hasBeenConsumed();
    boolean isDeleted();
    String couponState();
}
