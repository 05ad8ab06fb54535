/*
 * Copies a cart coupon's code and display text once at construction and serves them as non-null
 * strings, with an empty string in place of a missing value.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CouponViewData;
import com.pelranex.model.Cart;

import javax.annotation.Nonnull;

public class CouponViewDataImpl implements CouponViewData {

    private final String code;
    private final String displayText;

    public CouponViewDataImpl(Cart.Coupon coupon) {
        // coupon must be non-null; its values are read once and never refreshed.
        this.code = coupon.couponCode();
        this.displayText = coupon.displayText();
    }

    @Override
    @Nonnull
    public String getCode() {
        return code != null ? code : "";
    }

    @Override
    @Nonnull
    public String getDisplayText() {
        return displayText != null ? displayText : "";
    }
}
