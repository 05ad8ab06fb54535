/*
 * Serializable coupon with a non-null code and display text.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CouponViewData extends Serializable {
    @Nonnull String getCode();
    @Nonnull String getDisplayText();
}
