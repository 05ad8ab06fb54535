/*
 * Presents a cart coupon as the promo-code section of the checkout review. The parent builds its
 * display from the coupon. This class keeps its own reference so that equality and hashing depend
 * on the coupon alone, through the coupon's own equals and hashCode, rather than on anything the
 * parent derives.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.CouponViewDataImpl;
import com.pelranex.model.Cart;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPromoCodeViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;

import java.util.Objects;

import javax.annotation.Nonnull;

public class CheckoutReviewPromoCodeViewDataImpl extends CouponViewDataImpl implements CheckoutReviewPromoCodeViewData {

    private final Cart.Coupon coupon;

    public CheckoutReviewPromoCodeViewDataImpl(Cart.Coupon coupon) {
        super(coupon);
        this.coupon = coupon;
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PROMO_CODE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewPromoCodeViewDataImpl that = (CheckoutReviewPromoCodeViewDataImpl) o;
        return Objects.equals(this.coupon, that.coupon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.coupon);
    }
}
